/* Stand-in for XPopup (not served by the registry): only the members this app calls. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The settings of one popup, filled by XPopup.Builder or by the popup itself. */
public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    /** Kept for the callers; the stand-in sheets are not draggable. */
    public boolean enableDrag = true;
    public float borderRadius = 0f;
    public int offsetY = 0;
    public XPopupCallback xPopupCallback;
}
