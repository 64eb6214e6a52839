/*
 * Closes with no exit animation at all, replacing any transition set by the parent's finish.
 */
package com.sysato.taurus.intl.flutter.activity

class TransparentFlutterContainerActivity : FlutterContainerActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
