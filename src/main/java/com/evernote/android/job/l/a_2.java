package com.evernote.android.job.l;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evernote.android.job.g_2;

@TargetApi(24)
public class a_2 extends com.evernote.android.job.v21.a_2 {

    public a_2(Context context) {
        super(context, "JobProxy24");
    }

    /**
     * Maps NOT_ROAMING to the platform constant added in API 24; every other type falls back to
     * the API 21 mapping.
     */
    @Override
    protected int a(@NonNull g_2.d_2 networkType) {
        switch (networkType) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;
        }

        return super.a(networkType);
    }

    /**
     * Looks the job up by its id in the system scheduler; any exception is logged and treated as
     * not pending.
     */
    @Override
    public boolean a(g_2 job) {
        try {
            return (a().getPendingJob(job.i()) != null);
        } catch (Exception e) { b.a(e); }

        return false;
    }

    /**
     * API 24 accepts a flex window directly, so the periodic job is scheduled in one call.
     */
    @Override
    protected JobInfo.Builder b(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }

    /**
     * Flex is native here, so reaching this path is logged as unexpected before delegating.
     */
    @Override
    public void c(g_2 job) {
        b.c("plantPeriodicFlexSupport called although flex is supported");
        super.c(job);
    }
}
