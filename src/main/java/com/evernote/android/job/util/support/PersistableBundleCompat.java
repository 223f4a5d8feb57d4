/*
 * Final class whose static initializer constructs a JobCat tagged "PersistableBundleCompat" once,
 * when the class is first initialized.
 */
package com.evernote.android.job.util.support;

import androidx.annotation.NonNull;

import com.evernote.android.job.util.JobCat;

public final class PersistableBundleCompat {

    static {
        new JobCat("PersistableBundleCompat");
    }

    @NonNull
    public String a() {
        throw null;
    }
}
