/*
 * Builder for the app update dialog. setAppVersion fills in the version name, download address and
 * force flag. A tap on the update button asks for storage permission and starts Downloader, and
 * the download callbacks post messages to uiHandler. uiHandler switches the button, cancel row and
 * progress bar, and finally launches the package installer through installApk. The views are
 * looked up once in the constructor, and every setter relies on that lookup. The dialog is made
 * non-cancelable in the constructor, while force update also blocks outside touches and hides the
 * cancel row.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.education.qihuivideo.R;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.widget.NumberProgressBar;

import java.io.File;

import download.Downloader;
import permission.PermissionRequest;
import util.CommonUtils;
import util.LogUtils;

/**
 * desc   : 版本更新弹窗
 */
public final class UpdateDialog extends BindingDialogBuilder<UpdateDialog> implements View.OnClickListener{
    public String apkUrl;
    public TextView nameText, sizeText, contentText;
    public NumberProgressBar progressBar;
    public TextView updateButton;
    public ViewGroup cancelLayout;
    public View closeView;

    /**
     * Only -1 and 16 let the update button start a download. Nothing here assigns another value,
     * so each tap from the initial state starts the permission request.
     */
    public int pendingAction = -1;
    public APPVersion version;


    public UpdateDialog(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.dialog_update);
        setAnimStyle(R.style.BottomAnimStyle);
        setCancelable(false);


        nameText = findViewById(R.id.tv_update_name);
        sizeText = findViewById(R.id.tv_update_size);
        contentText = findViewById(R.id.tv_update_content);
        progressBar = findViewById(R.id.pb_update_progress);
        updateButton = findViewById(R.id.tv_update_update);
        cancelLayout = findViewById(R.id.ll_update_cancel);
        closeView = findViewById(R.id.iv_update_close);


        updateButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * The version must not be null, since its name, URL and force flag are read at once and
     * forwarded through the chained setters.
     */
    public UpdateDialog setAppVersion(APPVersion version) {
        this.version=version;
        return setVersionName(version.getVersion())
                .setApkUrl(version.getVersoinUrl())
                .setForceUpdate(version.isForceUpdate())
                ;
    }
    public UpdateDialog setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateDialog setForceUpdate(boolean isForceUpdate) {
        // Passing false only shows the cancel row; it does not call setCancelable(true), so the
        // back key stays disabled as set in the constructor.
        cancelLayout.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        if (isForceUpdate) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public UpdateDialog setContentText(CharSequence message) {
        contentText.setText(message);
        // A null message hides the text view instead of leaving an empty gap.
        contentText.setVisibility(message == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpdateDialog setVersionName(CharSequence versionName) {
        nameText.setText(versionName);
        return this;
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the dialog. The Downloader callbacks only send messages, and all view changes
     * happen here on that looper.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    //开始下载
                    updateButton.setVisibility(View.INVISIBLE);
                    cancelLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    //下载进度
                    progressBar.setProgress((Integer) msg.obj);
                    break;
                case 12:
                    //下载失败
                    updateButton.setEnabled(true);
                    updateButton.setVisibility(View.VISIBLE);
                    updateButton.setText(R.string.update_download_fail);
                    cancelLayout.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    updateButton.setEnabled(false);
                    updateButton.setVisibility(View.VISIBLE);
                    updateButton.setText("下载完成");
                    // msg.obj carries the path from onSuccess; the button stays disabled, so no
                    // new tap can start another download.
                    installApk(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
        } else if (v == updateButton) {
            if (pendingAction == -1||pendingAction ==16) {//下载
                //检查权限 并下载apk
                checkPermissionAndDownload();
            }
        }
    }

    public void checkPermissionAndDownload() {
        PermissionRequest.with(getActivity())

                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onRationale((request, denied) -> {
                    request.showDialog(denied, "需要授权存储权限下载最新版本", "去授权", "取消");
                })
                .onSettingsRationale((request, denied) -> {
                    request.showDialog(denied, "请在应用设置中开启存储权限", "去设置", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // 下载安装包
                        String apkDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                                + File.separator + "com.education.qihuivideo";
                        String apkName = getString(org.litepal.R.string.app_name) + ".apk";
                        File apkFile=new File(apkDir,apkName);
                        // An earlier copy at the same path is deleted before the download starts,
                        // so the installer later opens the newly fetched file.
                        if (apkFile.exists()){
                            LogUtils.info("旧文件删除");
                            apkFile.delete();
                        }
                        // Each listener callback only logs and posts a message with codes 10 to
                        // 13, which keeps view changes inside uiHandler.
                        Downloader.getInstance().download(apkUrl, apkDir, apkName,
                                new Downloader.Listener() {
                                    @Override
                                    public void onStart() {
                                        uiHandler.sendMessage(uiHandler.obtainMessage(10));
                                        LogUtils.info("onDownloadStart");

                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                        uiHandler.sendMessage(uiHandler.obtainMessage(11, progress));
                                        LogUtils.debug(progress + "");
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        CommonUtils.handleException(e);
                                        uiHandler.sendMessage(uiHandler.obtainMessage(12, e.getMessage()));
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onSuccess(String filePath) {
                                        uiHandler.sendMessage(uiHandler.obtainMessage(13, filePath));
                                        LogUtils.info(filePath);
                                    }
                                });
                    } else {
                        CommonUtils.showToast(getActivity(), "请授权后重试");
                    }
                });
    }

    /**
     * 安装apk
     */
    public final void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        LogUtils.info(apkPath);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            //适配Android7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri;
            if (apkPath.contains(":")){
                 uri = Uri.parse(apkPath);

            }else {
                uri = FileProvider.getUriForFile(getActivity(),
                        "com.education.qihuivideo.provider",
                        new File(apkPath));
            }
            LogUtils.info(uri.getPath());

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }else {
            Uri uri = Uri.fromFile(new File(apkPath));
            LogUtils.info(uri.getPath());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

        }
        getActivity().startActivity(intent);

        // The dialog closes as soon as the installer intent is sent, whatever the user then does
        // in the installer.
        dismiss();
    }


}
