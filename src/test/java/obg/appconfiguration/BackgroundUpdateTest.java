/*
 * Robolectric tests of the background update, run with the app's own root component against an
 * ApiStubServer on port 8089. The application is already started when each test begins, so the
 * update job is already scheduled. wifi sets the active network type the worker sees, and
 * downloads and downloadManager read Robolectric's DownloadManager shadow. work builds
 * WorkerParameters by hand with a chosen run attempt and a direct executor, then idles the main
 * looper until the worker's future completes.
 */
package obg.appconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import com.evernote.android.job.JobManager;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import obg.appconfiguration.service.update.AppUpdateWorker;
import obg.appconfiguration.service.update.UpdateScheduledJob;
import obg.stub.server.ApiStubServer;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/**
 * The background update: the app's start and a reboot schedule the looping job; a run hands the
 * check to AppUpdateWorker on WorkManager, which downloads a newer version over Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUpdateTest {

    private ApiStubServer server;
    private WrapperWhitelabelRootComponent root;
    private Application application;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(8089);
        root = (WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get();
        application = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Replaces the active network with a connected one whose type is either Wi-Fi or mobile; the
     * type is all that differs between the two calls.
     */
    private void wifi(boolean on) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(downloadManager());
    }

    /**
     * Counts the job requests tagged with UpdateScheduledJob's class name, the tag under which the
     * scheduler files this job.
     */
    private static int updateJobs() {
        return JobManager.instance().getAllJobRequestsForTag(UpdateScheduledJob.class.getName()).size();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Idles the main looper every 5 ms until the condition holds or 10 seconds pass, then
        // asserts the condition so that a timeout fails the test.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** One run of the worker as WorkManager makes it, as the given attempt. */
    private Result work(int runAttemptCount) throws Exception {
        // Runnable::run as the task executor runs the work on the calling thread. The attempt
        // count is the only field that varies, and the worker's choice between retry and success
        // depends on it.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), runAttemptCount, Runnable::run, null, null, null, null);
        ListenableFuture<Result> result = new AppUpdateWorker(application, parameters).startWork();
        idleUntil(result::isDone);
        return result.get();
    }

    @Test
    public void s4_startingTheAppSchedulesTheBackgroundUpdateAndABootSchedulesItAgain() {
        // The application's start has already scheduled one looping job before the test body runs.
        assertEquals(1, updateJobs());
        assertTrue(root.scheduler().getJobDetails(UpdateScheduledJob.class).loops());

        // Cancelling first makes the count drop to zero, so the boot broadcast has to schedule the
        // job again for the count to return to one.
        root.scheduler().cancel(UpdateScheduledJob.class);
        assertEquals(0, updateJobs());
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so the looper must be idled before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updateJobs());
    }

    @Test
    public void s4_theUpdateJobHasTheWorkerDownloadANewerVersionOnWifi() throws Exception {
        server.setLatestVersion(AppConfigurationServiceTest.appId(), "1.1.0", false, AppConfigurationServiceTest.LINK);
        wifi(true);

        // The job's run hands the check to the worker, and the download request arrives
        // asynchronously, hence the wait for one request.
        new UpdateScheduledJob().run();
        idleUntil(() -> downloads().getRequestCount() == 1);
        try (Cursor download = downloadManager().query(new DownloadManager.Query())) {
            assertTrue(download.moveToFirst());
            assertEquals(AppConfigurationServiceTest.LINK, download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
            // The request carries the title "Wrapper" and the update_downloading string as its
            // description.
            assertEquals("Wrapper", download.getString(download.getColumnIndex(DownloadManager.COLUMN_TITLE)));
            assertEquals(application.getString(R.string.update_downloading),
                    download.getString(download.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)));
        }
    }

    @Test
    public void theWorkerDoesNothingWithoutWifiAndRetriesAFailedCheckOnce() throws Exception {
        server.setLatestVersion(AppConfigurationServiceTest.appId(), "1.1.0", true, AppConfigurationServiceTest.LINK);
        wifi(false);
        // On mobile data the worker reports success without enqueuing a download, so no retry
        // follows.
        assertEquals(Result.success(), work(0));
        assertEquals(0, downloads().getRequestCount());

        wifi(true);
        server.stop();
        // With Wi-Fi on and the server down, the check fails. Attempt 0 asks for a retry, and
        // attempt 1 gives up with success, so a failed check is retried only once.
        assertEquals(Result.retry(), work(0));
        assertEquals(Result.success(), work(1));
    }
}
