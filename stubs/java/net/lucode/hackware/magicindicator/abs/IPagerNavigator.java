/* Stand-in for MagicIndicator (not served by the registry): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/** The content of a MagicIndicator: builds itself when attached and follows the selected page. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
