package com.evernote.android.job.j.g;

import androidx.annotation.NonNull;

import com.evernote.android.job.j.d_2;

/**
 * Only a logger tag is created statically; a() always throws, so callers must not reach it.
 */
public final class a_2 {

    static {
        new d_2("PersistableBundleCompat");
    }

    @NonNull
    public String a() {
        throw null;
    }
}
