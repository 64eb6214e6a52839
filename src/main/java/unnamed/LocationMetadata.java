/*
 * Holds a single Location as an immutable value object. It can only be built through its nested
 * builder. Equality is by location against any LocationData, and the hash mixes the location's
 * hash into a fixed seed.
 */
package unnamed;

import android.location.Location;

final class LocationMetadata extends LocationData {

    private final Location location;

    /**
     * Private, so the builder's build is the only way to create an instance.
     */
    private LocationMetadata(Location location) {
        this.location = location;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "Metadata{" +
                "location=" + location +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LocationData, not only this class, and compares through getLocation. Two
        // null locations count as equal.
        if (o instanceof LocationData) {
            LocationData other = (LocationData) o;
            return (this.location == null ? other.getLocation() == null : this.location.equals(other.getLocation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed seed is XORed with the location's hash; a null location leaves just the seed.
        int h = 0xF4243;
        h ^= (location == null) ? 0 : location.hashCode();
        return h;
    }

    static final class LocationMetadataBuilder extends LocationData.Builder {

        private Location location;

        @Override
        public LocationData.Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        @Override
        public LocationData build() {
            // If setLocation was never called, the result holds a null location.
            return new LocationMetadata(this.location);
        }
    }
}
