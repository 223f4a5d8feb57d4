/*
 * Platform job proxy for API level 24 and later, built on JobProxy21. It maps the NOT_ROAMING
 * network type to the platform's own constant and passes every other type up to the parent. It
 * asks the JobScheduler for the pending job by id to decide whether a job is scheduled. Periodic
 * jobs get a native flex window.
 */
package com.evernote.android.job.v24;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.JobProxy21;

@TargetApi(24)
public class JobProxy24 extends JobProxy21 {

    public JobProxy24(Context context) {
        super(context, "JobProxy24");
    }

    @Override
    protected int convertNetworkType(@NonNull JobRequest.NetworkType networkType) {
        switch (networkType) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;
        }

        return super.convertNetworkType(networkType);
    }

    @Override
    public boolean isPlatformJobScheduled(JobRequest job) {
        // Any exception from the scheduler lookup is logged and reported as "not scheduled" rather
        // than thrown.
        try {
            return getJobScheduler().getPendingJob(job.getJobId()) != null;
        } catch (Exception e) { mCat.e(e); }

        return false;
    }

    @Override
    protected JobInfo.Builder createBuilderPeriodic(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }

    @Override
    public void plantPeriodicFlexSupport(JobRequest job) {
        // Logs a warning, then still runs the parent's flex-support path.
        mCat.w("plantPeriodicFlexSupport called although flex is supported");
        super.plantPeriodicFlexSupport(job);
    }
}
