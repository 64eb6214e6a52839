/*
 * Abstract holder of one Location, built through Builder; builder() returns a LocationMetadata
 * builder, and package-private constructors keep subclasses inside this package.
 */
package unnamed;

import android.location.Location;

public abstract class LocationData {
    LocationData() {}

    public abstract Location getLocation();

    public static Builder builder() {
        return new LocationMetadata.LocationMetadataBuilder();
    }

    public abstract static class Builder {
        Builder() {}

        public abstract Builder setLocation(Location location);

        public abstract LocationData build();
    }
}
