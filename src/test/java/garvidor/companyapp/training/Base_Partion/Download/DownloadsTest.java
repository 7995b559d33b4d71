/*
 * Covers downloading course files end to end. It works through the database queue, the
 * DlResumService started by the screens, the files written to local storage, and the screens that
 * list and open them. Robolectric does not run started services, so runStartedService builds the
 * service from the captured intent, and setRunning fakes its entry in ActivityManager's running
 * list. end then waits for the service to stop itself. The queue tests read database rows through
 * row and compare the stored file with DownloadRoutes.bytes. Other tests cover the offline file
 * list, the wipe on a stale token, the battery-optimisation prompt, the database queries, and the
 * clone-environment check.
 */
package garvidor.companyapp.training.Base_Partion.Download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Dialog_DownloadAction;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ScreenTest;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;
import server.DownloadRoutes;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends ScreenTest {
    /**
     * The server path of the test video, which also serves as the download token that names its
     * local file.
     */
    private static final String VIDEO = "files/t3/arch.mp4";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The configs and file base URL are stored before sign-in, so download screens build file
        // addresses from the served file_url.
        pref.setSortConfigs(api.get_configs(17).blockingFirst().body());
        pref.set_file_url(pref.getSortConfigs().getSettings().getGeneral().getFile_url());
        signIn();
    }

    /**
     * Returns null when no row has this id, which the delete assertions rely on.
     */
    private Obj_File row(String id) {
        DbAdapter db = new DbAdapter(app).open();
        Obj_File file = db.SELECT_ITEM_DOWNLOAD(id);
        db.close();
        return file;
    }

    /**
     * Rows are named "name " plus the id, so the queue screen's current item can be recognised by
     * its text.
     */
    private void queue(String id, String token, int type, int status) {
        DbAdapter db = new DbAdapter(app).open();
        db.INSERT_DOWNLOAD(new Obj_File(id, token, "name " + id, "course", type, status));
        db.close();
    }

    /**
     * Finds the local file for a token by passing its converted name and the file type to the
     * app's file provider.
     */
    private File stored(String token, int type) {
        return Global.getProviderFindFile(app).getFileByType(Global.namefileEncrtput(token), type);
    }

    /**
     * Screens decide whether the service is running from ActivityManager's list, so this replaces
     * that list with one DlResumService entry or none.
     */
    private void setRunning(boolean running) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        if (running) {
            services.add(new ActivityManager.RunningServiceInfo());
            services.get(0).service = new ComponentName(app, DlResumService.class);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(services);
    }

    /** Runs the service that a screen started, as Android does. */
    private ServiceController<DlResumService> runStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // The service receives the screen's own intent, with flags 0 and start id 1.
        ServiceController<DlResumService> service = Robolectric.buildService(DlResumService.class, intent).create().startCommand(0, 1);
        setRunning(true);
        return service;
    }

    /** Waits for the service's downloads to end, after a screen stopped it when stop is true. */
    private void end(ServiceController<DlResumService> service, boolean stop) throws InterruptedException {
        // With stop, the service is destroyed first, as a screen's stopService would cause, and
        // the wait then lets its downloads wind down.
        if (stop) service.destroy();
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        setRunning(false);
        // Without stop, the service ends by calling stopSelf, and only then is it destroyed.
        if (!stop) service.destroy();
        // Idling the main looper delivers any work still posted, such as the last progress
        // updates, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Act_Course_Single_New openCourse(String uuid) throws InterruptedException {
        Intent intent = new Intent(app, Act_Course_Single_New.class).putExtra("product_uuid", uuid);
        Act_Course_Single_New course = Robolectric.buildActivity(Act_Course_Single_New.class, intent).setup().get();
        await(() -> course.rvList.getAdapter().getItemCount() > 0);
        // The file list needs a size before its rows exist to be clicked.
        layOut(course.rvList, 480, 800);
        return course;
    }

    @Test
    public void aBoughtCoursesFileDownloadsFromItsPageAndNoneOfACourseNotBought() throws Exception {
        Act_Course_Single_New notBought = openCourse("t1");
        for (int i = 0; i < notBought.rvList.getChildCount(); i++) {
            // The buy row is skipped; every file row of the unbought course t1 hides its download
            // button.
            if (notBought.rvList.getChildViewHolder(notBought.rvList.getChildAt(i)) instanceof Adapter_List_File_New.ViewHolderBuy) continue;
            assertEquals(View.GONE, notBought.rvList.getChildAt(i).findViewById(R.id.tv_download_file).getVisibility());
        }
        Act_Course_Single_New course = openCourse("t3");
        // In the bought course t3, the first file's download button opens the queue screen for
        // file f6.
        course.rvList.getChildAt(0).findViewById(R.id.tv_download_file).performClick();
        Intent opened = shadowOf(course).getNextStartedActivity();
        assertEquals("f6", opened.getStringExtra("id_file"));
        Act_ListDownload screen = Robolectric.buildActivity(Act_ListDownload.class, opened).setup().get();
        ServiceController<DlResumService> service = runStartedService();
        // The queue screen shows its completion view once the service has fetched the whole file.
        idleUntil(() -> screen.tv_Download_complete.isShown());
        assertEquals("100%", screen.tv_perncetage.getText().toString());
        assertEquals("0.25 مگابایت", screen.tv_sizepb.getText().toString());
        assertEquals("معماری", screen.tv_namefile.getText().toString());
        assertEquals("اندروید پیشرفته", screen.tv_trainclass.getText().toString());
        end(service, false);
        assertEquals(Obj_File.STATUS_FINISH, row("f6").getStatus());
        // The stored file matches the served bytes exactly.
        assertArrayEquals(DownloadRoutes.bytes(VIDEO), Files.readAllBytes(stored(VIDEO, 2).toPath()));
    }

    @Test
    public void theQueueStopsResumesCancelsAndDeletesADownload() throws Exception {
        queue("f6", VIDEO, 2, Obj_File.STATUS_DOWNLOAD);
        queue("f1", "files/t1/intro.mp4", 2, Obj_File.STATUS_DOWNLOAD);
        File video = stored(VIDEO, 2);
        video.getParentFile().mkdirs();
        // Half of the file is written in advance as zeros, so a resumed download should keep that
        // half and fetch only the rest.
        Files.write(video.toPath(), new byte[DownloadRoutes.SIZE / 2]);
        Act_ListDownload screen = Robolectric.buildActivity(Act_ListDownload.class).setup().get();
        ServiceController<DlResumService> service = runStartedService();
        // The first click stops the service; f6 stays waiting and its file is still shorter than
        // the full size.
        screen.rl_btncancell.performClick();
        assertEquals(DlResumService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        end(service, true);
        assertEquals(Obj_File.STATUS_DOWNLOAD, row("f6").getStatus());
        assertTrue(video.length() < DownloadRoutes.SIZE);

        // A second click on the same button starts the service again.
        screen.rl_btncancell.performClick();
        service = runStartedService();
        // The screen shows f1's name only once f6 has finished and the queue has moved on.
        await(() -> "name f1".equals(screen.tv_namefile.getText().toString()));
        byte[] resumed = DownloadRoutes.bytes(VIDEO);
        // Expected content: the served bytes with the first half zeroed. This proves the service
        // appended the second half instead of downloading the file again.
        Arrays.fill(resumed, 0, DownloadRoutes.SIZE / 2, (byte) 0);
        assertArrayEquals(resumed, Files.readAllBytes(video.toPath()));
        assertEquals(Obj_File.STATUS_FINISH, row("f6").getStatus());
        screen.rl_btnminimize.performClick();
        // Minimising asks for confirmation; after OK the service stops and the running f1 is
        // marked stopped with a partial file.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        end(service, true);
        assertEquals(Obj_File.STATUS_STOP, row("f1").getStatus());
        assertTrue(stored("files/t1/intro.mp4", 2).length() < DownloadRoutes.SIZE);

        RecyclerView list = screen.rv_download;
        // Only one row is left, and the delete below shows it is f6.
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list, 480, 800).getChildAt(0).performClick();
        Intent actions = shadowOf(screen).getNextStartedActivityForResult().intent;
        Dialog_DownloadAction dialog = Robolectric.buildActivity(Dialog_DownloadAction.class, actions).setup().get();
        dialog.findViewById(R.id.tvAction_delete).performClick();
        // The dialog's result is handed back to the queue screen by hand, because the two screens
        // were built separately.
        shadowOf(screen).receiveResult(actions, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertNull(row("f6"));
        assertFalse(video.exists());
        // After the delete, the row and the file are both gone and the queue screen closes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stoppingBeforeTheFirstProgressKeepsTheQueueOpenAndAPausedQueueHearsNoProgressAfterTheNetworkDrops() {
        queue("f6", VIDEO, 2, Obj_File.STATUS_DOWNLOAD);
        // The service is marked as running without being started, so stopping happens before any
        // progress has arrived.
        setRunning(true);
        ActivityController<Act_ListDownload> controller = Robolectric.buildActivity(Act_ListDownload.class).setup();
        Act_ListDownload screen = controller.get();
        screen.rl_btnminimize.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(DlResumService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Stopping before the first progress still stops the service, but it leaves the screen
        // open.
        assertFalse(screen.isFinishing());

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.pause();
        String shown = screen.tv_perncetage.getText().toString();
        // sendBroadcastSync delivers the progress at once; with the network gone and the screen
        // paused, the percentage text must not change.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent(Act_ListDownload.MESSAGE_PROGRESS)
                .putExtra("download", new Par_DlResum("f6", 42, "1", "n", "c")));
        assertEquals(shown, screen.tv_perncetage.getText().toString());
    }

    @Test
    public void myDownloadsOpensAVideoOrAPictureFromTheFolderAndTheQueueWhilePending() throws Exception {
        queue("f6", VIDEO, 2, Obj_File.STATUS_FINISH);
        queue("p1", "files/t3/map.png", 1, Obj_File.STATUS_FINISH);
        // Two finished files, a video and a picture, plus one file still waiting.
        queue("f1", "files/t1/intro.mp4", 2, Obj_File.STATUS_DOWNLOAD);
        Act_Offline_Train screen = Robolectric.buildActivity(Act_Offline_Train.class).setup().get();
        // Only the two finished files are listed; the waiting one is reached through the pending
        // button.
        assertEquals(2, screen.lv_files.getAdapter().getCount());
        screen.tv_pending.performClick();
        assertEquals(Act_ListDownload.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.lv_files.performItemClick(null, 0, 0);
        Act_VideoPlayer player = Robolectric.buildActivity(Act_VideoPlayer.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Position 0 opens the video player on the stored local file.
        assertEquals(stored(VIDEO, 2).getPath(), shadowOf(player.videoView).getVideoPath());
        screen.lv_files.performItemClick(null, 1, 1);
        Intent picture = shadowOf(screen).getNextStartedActivity();
        // Position 1 opens the picture viewer with a one-item list holding the local image path,
        // shown as one page.
        assertEquals(List.of(stored("files/t3/map.png", 1).getPath()), picture.getStringArrayListExtra("img_url"));
        Act_ShowPic_adpter pictures = Robolectric.buildActivity(Act_ShowPic_adpter.class, picture).setup().get();
        assertEquals(1, pictures.pager.getChildCount());
    }

    @Test
    public void aBlockedUsersHomeScreenWipesTheDownloads() throws Exception {
        queue("f6", VIDEO, 2, Obj_File.STATUS_FINISH);
        File file = stored(VIDEO, 2);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        // With this stale token, the home screen's request leads it to delete the download rows,
        // the file, and the whole local files folder.
        pref.set_api_token("stale-token");
        Robolectric.buildActivity(Act_Main.class).setup();
        await(() -> row("f6") == null && !file.exists());
        assertNull(row("f6"));
        assertFalse(new File(Global.getProviderFindFile(app).getLocalDirFiles()).exists());
    }

    @Test
    public void theQueueAsksToLiftBatteryOptimisationUntilLiftedAndNeedsNoStoragePermission() throws Exception {
        // Storage permissions are denied to show the queue never requests them.
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        queue("f6", VIDEO, 2, Obj_File.STATUS_DOWNLOAD);
        Act_ListDownload screen = Robolectric.buildActivity(Act_ListDownload.class).setup().get();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        // The first dialog offers to lift battery optimisation; OK opens that system setting for
        // this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The old dialog is cleared so that any new dialog would be detected.
        ShadowDialog.reset();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(Act_ListDownload.class).setup();
        // Once optimisation is ignored for the package, opening the queue shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theQueueListsWaitingAndFinishedFilesCountsWaitingOnesAndDeletes() {
        queue("a", "files/a", 2, Obj_File.STATUS_DOWNLOAD);
        queue("b", "files/b", 2, Obj_File.STATUS_STOP);
        // Rows with statuses waiting, stopped, the literal 2, and finished.
        queue("c", "files/c", 2, 2);
        queue("d", "files/d", 2, Obj_File.STATUS_FINISH);
        DbAdapter db = new DbAdapter(app).open();
        List<String> ids = new ArrayList<>();
        // Rows with status STOP or 2 are excluded, so a and d remain in insertion order.
        for (Obj_File f : db.SELECT_LISTDOWNLOAD_NOT_STATUS(Obj_File.STATUS_STOP, 2)) ids.add(f.getId());
        assertEquals(List.of("a", "d"), ids);
        // COUNT_ITEM_DOWNLOAD is true while a waiting row exists; once a is stopped, only stopped,
        // 2, and finished rows are left and it becomes false.
        assertTrue(db.COUNT_ITEM_DOWNLOAD());
        db.UPDATE_STATUS_DOWNLOAD_BY_ID("a", Obj_File.STATUS_STOP);
        assertFalse(db.COUNT_ITEM_DOWNLOAD());
        db.DELETE_BYID_DOWNLOAD("d");
        assertNull(db.SELECT_ITEM_DOWNLOAD("d"));
        db.close();
        // Queuing b again as waiting makes it the first listed row and turns the count true again.
        queue("b", "files/b", 2, Obj_File.STATUS_DOWNLOAD);
        db.open();
        assertEquals("b", db.SELECT_LISTDOWNLOAD_NOT_STATUS(Obj_File.STATUS_STOP, 2).get(0).getId());
        assertTrue(db.COUNT_ITEM_DOWNLOAD());
        db.close();
    }

    @Test
    public void downloadsStartOnlyWhereTheAppIsNotHiddenInACloneOrSecondSpace() {
        // The app's own files folder passes the check.
        assertTrue(Global.checkEnvoirmentHide(app));
        // One folder is nested under another package's data folder and the other is under user
        // 999; the check must refuse both.
        for (String dir : new String[]{"/data/data/com.lbe.parallel.intl/parallel_intl/0/garvidor.companyapp.training/files",
                "/data/user/999/garvidor.companyapp.training/files"}) {
            // Overriding getFilesDir makes the check see each given path.
            assertFalse(dir, Global.checkEnvoirmentHide(new ContextWrapper(app) {
                @Override
                public File getFilesDir() {
                    return new File(dir);
                }
            }));
        }
    }
}
