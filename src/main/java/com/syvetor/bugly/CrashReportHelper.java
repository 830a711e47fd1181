/*
 * Sets up Bugly crash reporting with a strategy built from caller-supplied device and app details,
 * and wraps a few Bugly calls for reporting caught exceptions and forcing test crashes.
 * initCrashReport first reads the current process name from /proc through readProcessName and the
 * app id from the manifest's application meta-data, then passes them to
 * CrashReport.initCrashReport. Any exception during setup is caught and printed, so it never
 * reaches the caller.
 */
package com.syvetor.bugly;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * 功能：自己主动初始化的bugly需要走这个。
 */
public class CrashReportHelper {
    /**
     * Lets the caller attach extra key-value data to each crash report; Bugly's crash callback
     * passes its arguments through unchanged.
     */
    public interface ExtraInfoProvider{
        Map<String,String> provideExtraInfo(
                int crashType,String dumpPath,
                String markInfo,String largeLogContent);
    }
    /*
     * 初始化 bugly
     */
    public static void initCrashReport(final Context context,
                                       String channel,
                                       String deviceId,
                                       String deviceModel,
                                       String appVersion,
                                       String buildNo,
                                       boolean isLogEnable,
                                       final ExtraInfoProvider extraInfoProvider){
        try{
            String pkgName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are on when the process name equals the package name, and also when the name
            // could not be read (null); a secondary process named like "pkg:push" does not equal
            // "pkg", so it gets false.
            strategy.setUploadProcess(processName == null || processName.equals(pkgName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            // The version string is built by passing appVersion and buildNo, in that order, into
            // the format pattern returned by StringDecoder.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{},new byte[]{}),appVersion,buildNo)); //App的版本
            strategy.setAppPackageName(pkgName);  //App的包名
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String dumpPath, String markInfo, String largeLogContent) {
                    return extraInfoProvider.provideExtraInfo(crashType,dumpPath,markInfo,largeLogContent);
                }
            });
            // If the application has no meta-data bundle, metaData is null and the exception is
            // caught below, so CrashReport.initCrashReport is never reached.
            String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA).
                    metaData.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
            CrashReport.initCrashReport(context,appId, isLogEnable, strategy);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取当前App 版本名称
     * @param context
     * @return 版本号
     */
    public static String getAppVersionName(Context context){
        // The caller gets "" when the package is not found, because the catch falls through to
        // this initial value, and gets null only when getPackageInfo returns null.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi =pm.getPackageInfo(context.getPackageName(), 0);
            if(pi == null){
                return null;
            }
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String readProcessName(int pid){
        BufferedReader reader = null;
        try {
            // readLine reads the process name, and trim removes any trailing NUL separators,
            // because trim strips every character up to U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if(!TextUtils.isEmpty(processName)){
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally{
            try{
                if(reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // null is returned when the file cannot be opened or read; initCrashReport treats that as
        // the main process.
        return  null;
    }

    /**
     * 开发者调用上报APP catch的异常问题
     *
     * @param t 捕获的异常对象
     */
    public static void reportException(Throwable  t) {
        // Sends an exception the app already caught to Bugly, without ending the app.
        CrashReport.postCatchedException(t);
    }

    /**
     * java crash Demo，测试能否正常收集crash 并上报Bugly
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * ANR crash Demo，测试能否正常收集crash 并上报Bugly
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * Native crash Demo，测试能否正常收集crash 并上报Bugly
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }
}
