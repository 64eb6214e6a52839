/*
 * Command for sysato://page/<key>: looks the key up in the native route table and opens that
 * screen through ARouter, with the link's other query values as string extras, the _if value as
 * intent flags and, from an activity, the _rc value as request code. An entry whose PageNavigator
 * does not open a page gets the query values as string extras of its redirect intent instead. An
 * unknown key fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysato.urlcommand.command.UrlCommand;

import java.util.Map;

public class PageRouterCommand extends UrlCommand {

    private final String path;
    private final Map<String, String> args;
    private final int requestCode;
    private final int intentFlags;

    public PageRouterCommand(String path, Map<String, String> args, int requestCode, int intentFlags) {
        this.path = path;
        this.args = args;
        this.requestCode = requestCode;
        this.intentFlags = intentFlags;
    }

    @Override
    public CommandStatus execute(Context context) {
        RouterPage page = RouterPageRegistry.findClassByPath(path);
        if (page.navigator != null && !page.navigator.openPage()) {
            Intent intent = new Intent();
            if (args != null) {
                for (Map.Entry<String, String> entry : args.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            page.navigator.redirect(intent);
            return CommandStatus.Success;
        }
        if (TextUtils.isEmpty(page.path)) {
            return CommandStatus.Failure;
        }
        Postcard postcard = ARouter.getInstance().build("/" + page.path);
        if (args != null) {
            for (Map.Entry<String, String> entry : args.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        if (intentFlags != 0) {
            postcard.withFlags(intentFlags);
        }
        if (requestCode != Integer.MIN_VALUE && context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
        return CommandStatus.Success;
    }
}
