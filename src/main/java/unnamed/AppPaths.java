/*
 * Shared constants: paths under the external storage root, four UUIDs parsed once at class load,
 * and three index-aligned time-range arrays.
 */
package unnamed;

import android.os.Environment;

import java.util.UUID;

public class AppPaths {

    /**
     * Ends with a slash so uploadDir and other names can be appended directly.
     */
    public static final String externalDataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.example.app/";
    public static final String uploadDir = externalDataDir + "upload/";

    public static final UUID charUuid2a2b = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");
    public static final UUID charUuid3a2b = UUID.fromString("00003a2b-0000-1000-8000-00805f9b34fb");
    public static final UUID charUuid3a0f = UUID.fromString("00003a0f-0000-1000-8000-00805f9b34fb");
    public static final UUID charUuid3a0e = UUID.fromString("00003a0e-0000-1000-8000-00805f9b34fb");

    /**
     * Index-aligned with the two arrays below: index 1 is This week, THIS_WEEK and current_week,
     * so edit all three together.
     */
    public static final String[] timeRangeLabels = {"All", "This week", "Last week"};

    public static final String[] timeRangeKeys = {"ALL_TIME", "THIS_WEEK", "LAST_WEEK"};

    public static final String[] timeRangeValues = {"all_time", "current_week", "previous_week"};

}
