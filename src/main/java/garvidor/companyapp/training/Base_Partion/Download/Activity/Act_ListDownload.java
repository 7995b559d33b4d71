/*
 * Shows the queue of file downloads kept in the database and drives DlResumService from it. It
 * reflects live progress from local broadcasts in a progress box with two buttons. onCreate checks
 * login, permissions and network, then starts the service when items are queued. Broadcasts
 * carrying MESSAGE_PROGRESS or DESTROYE_DOWNLOAD update the bar, labels and list. Button clicks
 * and results for request code 1 stop, restart, re-status or delete items. The receiver, the click
 * handlers and onActivityResult share id_file_now, status_now, cancel_by_user and
 * status_download_for_pb_indetminate. The receiver is registered in onResume only when a network
 * is present, and it is removed in onPause.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Adapter.Adapter_List_Download;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Act_ListDownload extends BaseActivity {


    /**
     * Request codes handed to requestPermissions and matched again in onRequestPermissionsResult;
     * each code belongs to one permission and picks its own denial toast.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 2;
    private static final int PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Local broadcast actions handled by broadcastReceiver: MESSAGE_PROGRESS carries a "download"
     * parcelable with progress, and DESTROYE_DOWNLOAD carries a "canceltype" int.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String DESTROYE_DOWNLOAD = "destroy_download";
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Id read from the launching intent's "id_file" extra; onCreate uses it to delete that file
     * row when nothing is queued and no service runs.
     */
    private String id_file;
    private LinearLayoutManager lm_rvlist;
    private Adapter_List_Download adapter_downlaod;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedpref;
    @BindView(R.id.rvListDownload_list)
    public RecyclerView rv_download;
    @BindView(R.id.tvListDownload_percenteagepb)
    public TextView tv_perncetage;
    @BindView(R.id.tvListDownload_sizepb)
    public TextView tv_sizepb;
    @BindView(R.id.tvListDownload_name)
    public TextView tv_namefile;
    @BindView(R.id.tvListDownload_clsstrain)
    public TextView tv_trainclass;
    @BindView(R.id.pbListDownload_percntage)
    public ProgressBar pb_download;
    @BindView(R.id.rlListDownload_main)
    public RelativeLayout rl_main;
    @BindView(R.id.rlListDownload_showPercentage)
    public RelativeLayout rl_percentage;
    @BindView(R.id.rlListDownload_btncancell)
    public RelativeLayout rl_btncancell;
    @BindView(R.id.rlListDownload_btnminimize)
    public RelativeLayout rl_btnminimize;
    @BindView(R.id.tvListDownload_btncancell)
    public TextView tv_btnCancell;
    @BindView(R.id.tvListDownload_btnminimize)
    public TextView tv_btnMini;
    @BindView(R.id.tvListDownload_nomore)
    public TextView tv_noitem;
    @BindView(R.id.tvListDownload_complete)
    public TextView tv_Download_complete;
    @BindView(R.id.tvListDownload_nodataboxdl)
    public TextView tv_boxdlnodata;
    @BindView(R.id.llListDownload_boxdl)
    public LinearLayout ll_boxdl;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.llListDownload_boxbuttondl)
    public LinearLayout ll_boxbtndl;

    /**
     * Rows from the last resumListDownload call; they are replaced on each reload and handed to
     * the adapter.
     */
    private List<Obj_File> lst_download;

    /**
     * Id of the item currently downloading, taken from each progress broadcast or set by the
     * result handling; null means none, and startDownload then sends a null "idfile" extra.
     */
    private String id_file_now = null;
    /**
     * STATUS_DOWNLOAD while progress broadcasts arrive and STATUS_STOP otherwise; the first
     * broadcast seen in STATUS_STOP runs the one-time list refresh and the "preparing" button
     * state.
     */
    private int status_now = -1;
    /**
     * Status codes written to rows by UPDATE_STATUS_DOWNLOAD_BY_ID; STATUS_STOP and STATUS_RESUM
     * are also passed to SELECT_LISTDOWNLOAD_NOT_STATUS when the list is reloaded.
     */
    public final int STATUS_DOWNLOAD = 0;
    public final int STATUS_STOP = 1;
    public final int STATUS_RESUM = 2;
    public final int STATUS_FINISH = 3;
    private Context contInst;
    /**
     * Set when the cancel button stops a running service, so that the next DESTROYE_DOWNLOAD
     * broadcast leaves the progress box on screen.
     */
    private boolean cancel_by_user = false;
    /**
     * Possible values of the "canceltype" extra; the received value is stored in cancell_status,
     * and CANCELL_NONE is used when the extra is absent.
     */
    private final int CANCELL_FULL_END_DOWNLOAD = -1;
    private final int CANCELL_STOP = 1;
    private final int CANCELL_STOP_INTERNET = 2;
    private final int CANCELL_NONE = 0;
    private int cancell_status = CANCELL_NONE;
    /**
     * Becomes true on the first broadcast with progress above zero, so the switch to a determinate
     * bar and the button restyle happen once per download; startDownload and the 100% branch reset
     * it.
     */
    private boolean status_download_for_pb_indetminate = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored. For request code 1, "type_do" selects one of four
        // actions on the item named by "id_file".
        if (data != null) {
            switch (requestCode) {
                case 1:
                    int type = data.getIntExtra("type_do", 0);
                    String id_file = data.getStringExtra("id_file");
                    switch (type) {
                        case 1://stop the current download and start the selected item
                            // The running service is stopped and the interrupted item is marked
                            // STATUS_STOP before the selected id becomes current, so the old row
                            // does not keep its earlier status.
                            if (isMyServiceRunning(DlResumService.class)) {
                                cancellService();
                                if (id_file_now != null) {
                                    dbInst.open();
                                    dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file_now, STATUS_STOP);

                                    dbInst.close();
                                }
                            }
                            // startDownload sends id_file_now as the "idfile" extra, so the
                            // service is started with the selected item.
                            id_file_now = id_file;
                            if (!isMyServiceRunning(DlResumService.class)) {
                                startDownload();

                            }
                            break;
                        case 2://change status in Activity
                            // The missing-extra default of 0 equals STATUS_DOWNLOAD; after the
                            // write the current id is cleared.
                            int status_item = data.getIntExtra("status_file", 0);
                            dbInst.open();
                            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file, status_item);
                            dbInst.close();
                            id_file_now = null;

                            // While the service still runs, the progress box stays visible;
                            // otherwise the box is hidden and a new start is requested with a null
                            // id.
                            if (isMyServiceRunning(DlResumService.class)) {
                                ll_boxdl.setVisibility(View.VISIBLE);
                                tv_boxdlnodata.setVisibility(View.GONE);
                            } else {
                                ll_boxdl.setVisibility(View.INVISIBLE);
                                tv_boxdlnodata.setVisibility(View.VISIBLE);
                                startDownload();
                            }
                            break;
                        case 3://delete file
                            // The row is read before it is deleted because its token and type are
                            // still needed afterwards to locate the file on disk.
                            cancellService();

                            dbInst.open();
                            Obj_File obj_file = dbInst.SELECT_ITEM_DOWNLOAD(id_file);

                            dbInst.DELETE_BYID_DOWNLOAD(id_file);

                            dbInst.close();
                            // resumListDownload calls finish() when no rows remain, but the
                            // remaining steps of this case still run in the same call.
                            resumListDownload(false);

                            // The file is looked up by type and by the name
                            // Global.namefileEncrtput builds from the token; it is deleted only if
                            // a file object is returned and exists.
                            File file = Global.getProviderFindFile(contInst).getFileByType(
                                    Global.namefileEncrtput(obj_file.getToken()) , obj_file.getType());
                            if (file != null && file.exists()) {
                                file.delete();
                            }

                            id_file_now = null;
                            if (!isMyServiceRunning(DlResumService.class)) {
                                startDownload();

                            }
                            break;
                        case 4://delete item File and dwonload
                            cancellService();

                            dbInst.open();
                            Obj_File objfile = dbInst.SELECT_ITEM_DOWNLOAD(id_file);

                            // The row's status is set to -1 and the row is then deleted, both
                            // within one open database session.
                            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file, -1);
                            dbInst.DELETE_BYID_DOWNLOAD(id_file);
                            dbInst.close();

                            resumListDownload(false);
                            File file1 = Global.getProviderFindFile(contInst).getFileByType(
                                    Global.namefileEncrtput(objfile.getToken()) , objfile.getType());

                            if (file1.exists()) {
                                file1.delete();
                            }

                            id_file_now = null;
                            if (!isMyServiceRunning(DlResumService.class)) {
                                startDownload();

                            }
                            break;
                    }
                    break;
            }
        }


    }

    @OnClick(R.id.rlListDownload_btnminimize)
    public void stopDownloadDialog() {
        // The minimize button only asks for confirmation while the service runs; otherwise the
        // click does nothing.
        if (isMyServiceRunning(DlResumService.class)) {
            showdialog();
        }
    }

    @OnClick(R.id.rlListDownload_btncancell)
    public void cancellDialog() {
        // One button toggles. While the service runs it stops the service, sets cancel_by_user and
        // shows the start label. Otherwise it clears the flag and starts a download for
        // id_file_now.
        if (isMyServiceRunning(DlResumService.class)) {
            cancellService();
            cancel_by_user = true;
            ChangeStatusDownload(false);
        } else {
            cancel_by_user = false;
            startDownload();
        }
    }

    @OnClick(R.id.rlListDownload_btnback)
    public void onClickBackMain(View v) {
        // overridePendingTransition right after finish makes the exit use the scale animations.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_list_download);

        // ButterKnife.bind assigns every @BindView field from the layout set above, so it must run
        // before any of those views is used.
        ButterKnife.bind(this);
        contInst = this;
        sharedpref = new ClsSharedPreference(this);

        tv_title.setText("لیست دانلود");
        // A logged-out user is sent to login, and nothing else of onCreate runs.
        if (!sharedpref.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Login.class);
            startActivity(intent);
            finish();
            return;
        }

        dbInst = new DbAdapter(contInst);
        adapter_downlaod = new Adapter_List_Download(contInst);
        lm_rvlist = new LinearLayoutManager(this);
        // Starting in STATUS_STOP makes the first progress broadcast run the one-time list refresh
        // and button setup.
        status_now = STATUS_STOP;
        // A gray indeterminate bar shows until a broadcast reports progress above zero.
        pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_797979), PorterDuff.Mode.SRC_IN);
        rv_download.setLayoutManager(lm_rvlist);
        rv_download.setNestedScrollingEnabled(false);
        rv_download.setFocusable(false);

        id_file = getIntent().getStringExtra("id_file");

        // All three permission checks sit behind the same Global check. Each missing permission
        // gets its own request, and each answer arrives in onRequestPermissionsResult under its
        // own code.
        if (!Global.checkNotNeedPermissionStorage()){
            if (!checkPermissionWRITE()) {
                requestPermission();
            }
        }
        if (!Global.checkNotNeedPermissionStorage()){
            if (!checkPermissionWakeLock()) {
                requestPermissionWakeLock();
            }
        }
        if (!Global.checkNotNeedPermissionStorage()) {
            if (!checkPermissionReadEx()) {
                requestPermissionReadEx();
            }
        }

        // Without a network only a toast appears. With one, queued items start the service with no
        // "idfile" extra unless it already runs; an empty queue with no service deletes the
        // id_file row and asks the user to retry.
        if (Global.NetworkConnection(contInst)) {
            dbInst.open();
            boolean hasQueuedItems = dbInst.COUNT_ITEM_DOWNLOAD();
            dbInst.close();
            if (hasQueuedItems) {
                if (!isMyServiceRunning(DlResumService.class)) {
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);
                    Intent intent = new Intent(this, DlResumService.class);
                    startService(intent);
                }
            } else if (!isMyServiceRunning(DlResumService.class)) {
                dbInst.open();
                dbInst.DELETE_BYID_File(id_file);
                dbInst.close();
                Toast.makeText(contInst, "مجددا برای دانلود تلاش کنید", Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(this, "اتصال به اینترنت را بررسی کنید", Toast.LENGTH_SHORT).show();
        }

        // This runs whatever the network state and may open the battery-optimization dialog.
        ignoreBatteryOptimization();
    }

    /**
     * Each check returns true only when ContextCompat reports PERMISSION_GRANTED for that
     * permission.
     */
    private boolean checkPermissionWRITE() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    private boolean checkPermissionWakeLock() {
        int result = ContextCompat.checkSelfPermission(this, WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);

    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);

    }

    private void cancellService() {
        stopService(new Intent(this, DlResumService.class));
    }

    /**
     * Compares the class name against each entry of ActivityManager.getRunningServices;
     * Integer.MAX_VALUE removes the cap on how many entries are returned.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The service starts only when Global.checkEnvoirmentHide returns true. Clearing the flag
     * makes the next positive progress repeat the determinate-bar setup.
     */
    private void startDownload() {
        if (Global.checkEnvoirmentHide(contInst)){
            status_download_for_pb_indetminate = false;
            Intent intent = new Intent(this, DlResumService.class);
            intent.putExtra("idfile", id_file_now);
            startService(intent);
        }
    }

    /**
     * Both actions share one receiver; LocalBroadcastManager delivers only broadcasts sent inside
     * this process.
     */
    private void registerReceiveraln() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_PROGRESS);
        filter.addAction(DESTROYE_DOWNLOAD);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * The receiver updates the UI and the shared state from broadcasts; progress and
     * end-of-download events are told apart by action.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                // Only the first progress broadcast after a stop reloads the list and shows the
                // "preparing" state; later ones skip this block.
                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                    resumListDownload(false);
                    changereadyButton();
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);
                }

                Par_DlResum download = intent.getParcelableExtra("download");
                // Every broadcast refreshes the current id, so a later stop or select acts on the
                // item that is really running.
                id_file_now = download.getIdfile();

                // Zero progress keeps a gray indeterminate bar. The first positive value switches
                // to a primary-colored determinate bar, shows the buttons and the stop label, and
                // the flag makes this happen once.
                if (download.getProgress() > 0) {
                    if (!status_download_for_pb_indetminate) {
                        status_download_for_pb_indetminate = true;
                        ChangeStatusDownload(true);
                        ll_boxbtndl.setVisibility(View.VISIBLE);
                        pb_download.setIndeterminate(false);
                        pb_download.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    pb_download.setIndeterminate(true);
                    pb_download.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_9f9f9f), PorterDuff.Mode.SRC_IN);
                }

                // For example, progress 42 puts the bar at 42 and shows "42%". The size text is
                // getTotalFileSize followed by a megabyte label.
                pb_download.setProgress(download.getProgress());
                tv_perncetage.setText(download.getProgress() + "%");
                tv_sizepb.setText(download.getTotalFileSize() + " مگابایت");
                tv_namefile.setText(download.getNamefile());
                tv_trainclass.setText(download.getTrainclass());
                // At 100 the state is reset to match a stopped download. The list is reloaded and
                // may finish the activity, the id is cleared, the box is hidden, the completion
                // text is shown and the start label returns.
                if (download.getProgress() == 100) {
                    resumListDownload(false);
                    status_now = STATUS_STOP;
                    status_download_for_pb_indetminate = false;
                    id_file_now = null;
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);

                    tv_Download_complete.setVisibility(View.VISIBLE);
                    tv_noitem.setVisibility(View.GONE);
                    ChangeStatusDownload(false);
                    changereadyButton();
                }

            } else if (intent.getAction().equals(DESTROYE_DOWNLOAD)) {
                cancell_status = intent.getIntExtra("canceltype", CANCELL_NONE);
                // The box is hidden only when the stop did not come from the cancel button; in
                // both cases the list is reloaded and the state becomes STATUS_STOP.
                if (!cancel_by_user) {
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    ll_boxbtndl.setVisibility(View.INVISIBLE);
                }
                resumListDownload(false);
                status_now = STATUS_STOP;
            }

        }
    };

    /**
     * true shows the stop label, the minimize button and a gray background; false shows the start
     * label, hides minimize and uses a green background. Both make the button clickable again
     * after changereadyButton.
     */
    private void ChangeStatusDownload(boolean status) {
        rl_btncancell.setClickable(true);
        if (status) {
            tv_btnCancell.setText("توقف");
            rl_btnminimize.setVisibility(View.VISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_gray_radiuse));
        } else {
            tv_btnCancell.setText("شروع");
            rl_btnminimize.setVisibility(View.INVISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_green_radiuse));
        }
    }

    /**
     * Blocks the cancel button during preparation until ChangeStatusDownload makes it clickable
     * again.
     */
    private void changereadyButton() {
        rl_btncancell.setClickable(false);
        rl_btnminimize.setVisibility(View.INVISIBLE);
        tv_btnCancell.setText("در حال آماده سازی");
    }

    /**
     * Reloads rows by passing STATUS_STOP and STATUS_RESUM to SELECT_LISTDOWNLOAD_NOT_STATUS.
     * attachAdapter true sets the adapter, and false only notifies it. An empty result hides the
     * list and finishes the activity.
     */
    private void resumListDownload(boolean attachAdapter) {
        dbInst.open();
        lst_download = dbInst.SELECT_LISTDOWNLOAD_NOT_STATUS(STATUS_STOP, STATUS_RESUM);
        dbInst.close();
        if (lst_download.size() > 0) {
            tv_noitem.setVisibility(View.GONE);
            tv_Download_complete.setVisibility(View.GONE);
            rv_download.setVisibility(View.VISIBLE);
            adapter_downlaod.setData(lst_download);
            if (attachAdapter) {
                rv_download.setAdapter(adapter_downlaod);
            } else {
                adapter_downlaod.notifyDataSetChanged();
            }
        } else {
            rv_download.setVisibility(View.GONE);
            finish();
        }
    }

    private void showdialog() {
        // The OK listener dismisses the dialog and stops the current item; the cancel listener
        // only dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(Act_ListDownload.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                submitStopDowloadStatis(id_file_now);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایلید دانلود را لغو و از صف خارج نمایید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("لغو دانلود");
        Dialog_CustomeInst.show();
    }

    /**
     * The parameter hides the field of the same name, so the field is cleared through this. If no
     * service is listed afterwards, a start is requested with a null id.
     */
    private void submitStopDowloadStatis(String id_file_now) {
        cancellService();

        // id_file_now is null before the first progress broadcast and after a download finishes
        // or is cancelled; then there is no row to mark.
        if (id_file_now != null && !id_file_now.equals("")) {

            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_file_now, STATUS_STOP);

            dbInst.close();
        }
        this.id_file_now = null;
        if (!isMyServiceRunning(DlResumService.class)) {
            startDownload();

        }
    }


    private void ignoreBatteryOptimization() {
        try {

            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The dialog appears only when the app is not yet exempt from battery optimization;
            // any exception is printed and the dialog is skipped.
            if (!pm.isIgnoringBatteryOptimizations(packageName)){
                showdialogIgnoreBatteryOptimization();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showdialogIgnoreBatteryOptimization() {
        // OK opens the system exemption request, and cancel only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreBatteryOkClicked(v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreBatteryCancelClicked(v);
            }
        });
        Dialog_CustomeInst.setTitle("جلوگیری از توقف در هنگام دانلود");
        Dialog_CustomeInst.setMessag("برای جلوگیری از عدم توقف دانلود در هنگام دانلود نیاز به دسترسی No restrictions ضرروری میباشد. مطابق تصویر زیر دسترسی رو اعمال کنید");
        Dialog_CustomeInst.setOkText("دسترسی برای عدم توقف دانلود");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setImage(contInst.getDrawable(R.drawable.img_battery_permission));
        Dialog_CustomeInst.show();
    }

    private void ignoreBatteryOkClicked(View v) {
        try {
            String packageName = getPackageName();

            Intent intent = new Intent();
            // The intent asks the system to exempt this package. If no activity handles it, the
            // toast explains why, and the dialog is dismissed in both cases.
            intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "This action is not supported on your device.", Toast.LENGTH_SHORT).show();
        }
        Dialog_CustomeInst.dismiss();
    }

    private void ignoreBatteryCancelClicked(View v) {
        Dialog_CustomeInst.dismiss();
    }

    @Override
    public void onResume() {
        // Registration depends on the network state at resume time; onPause unregisters in any
        // state, so a network change in between leaves no receiver behind.
        if (Global.NetworkConnection(contInst)) {
            registerReceiveraln();
        }

        // Passing true attaches the adapter on each resume; an empty list finishes the activity
        // here.
        resumListDownload(true);

        super.onResume();
    }

    @Override
    public void onPause() {
        unregisterReceiveraln();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Toast toast;
        // Each code shows a toast based on the first grant result; an empty grantResults array, as
        // in an interrupted request, is treated as denied.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(contInst, "دسترسی  WAKE_LOCK برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same scale animation as the back button is used when leaving through the system back
        // key.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_ListDownload)) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }
}
