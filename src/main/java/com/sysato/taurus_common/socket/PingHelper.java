/*
 * Runs a shell ping against a device address in the background and writes the outcome to the page
 * log. ping checks the address, then wraps the blocking doPing call in an Observable so that
 * launching the process, waiting for it and reading its output all happen on the IO scheduler. The
 * status string that doPing returns is logged together with the trigger and the current Wi‑Fi
 * details.
 */
package com.sysato.taurus_common.socket;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.sysato.taurus_base.log.PageTracker;
import com.sysato.utils.StringUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.WifiUtils;

public class PingHelper {
    /**
     * Returns without logging or scheduling anything when ip is null or empty.
     */
    public static void ping(final String ip, final String trigger) {
        if (StringUtils.isEmpty(ip)) {
            return;
        }
        PageTracker.INSTANCE.log("ping start ip=" + ip);
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // doPing blocks until the ping process exits, which is why the whole
                        // emission is placed on an IO scheduler rather than the caller's thread.
                        String result = doPing(ip, trigger);
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String status) throws Exception {
                        // status is "" when doPing caught an exception, so an empty value here
                        // means the command could not be run or read, not that the host failed to
                        // answer.
                        String msg = "ping status=" + status + ", ip= " + ip + ", trigger=" + trigger + ", "
                                + WifiUtils.getWifiInfoString();
                        PageTracker.INSTANCE.log(msg);
                    }
                });
    }

    private static String doPing(String ip, String trigger) {
        String status = "";
        Process p = null;
        InputStream stream = null;
        BufferedReader input = null;
        StringBuilder builder = new StringBuilder();
        try {
            // ip 作为单独参数传入，避免被拆分成额外的命令行参数
            p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "4", ip});
            // The exit code alone decides the status: 0 maps to "success" and anything else to the
            // failure string, after four echo requests.
            int wait = p.waitFor();
            stream = p.getInputStream();
            input = new BufferedReader(new InputStreamReader(stream));
            String line = "";
            // Lines are appended without separators, so the logged output is one run-together
            // string.
            while ((line = input.readLine()) != null) {
                builder.append(line);
            }
            String result = builder.toString();
            PageTracker.INSTANCE.log("ping trigger=" + trigger + " result: {" + result + "}  ");
            status = wait == 0 ? "success" : "faild";
        } catch (Exception e) {
            PageTracker.INSTANCE.log("ping error " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (p != null) {
                p.destroy();
            }
        }
        // Stays "" if anything in the try block threw before the status was assigned.
        return status;
    }
}
