/* Stand-in for MagicIndicator (not served by the registry): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** The bounds of the title views, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titlePositions);

    void onPageSelected(int position);
}
