/* Stand-in for Iterable's com.iterable.iterableapi.IterableConfig (not served by the registry): only the members this app calls. */
package com.iterable.iterableapi;

public class IterableConfig {
    final String[] allowedProtocols;
    final IterableUrlHandler urlHandler;

    private IterableConfig(Builder builder) {
        allowedProtocols = builder.allowedProtocols;
        urlHandler = builder.urlHandler;
    }

    public static class Builder {
        /**
         * With this empty default, this stub's IterableApi hands no link on, not even https, which
         * Iterable's SDK always allows.
         */
        private String[] allowedProtocols = new String[0];
        private IterableUrlHandler urlHandler;

        public Builder setAllowedProtocols(String[] allowedProtocols) {
            this.allowedProtocols = allowedProtocols;
            return this;
        }

        public Builder setUrlHandler(IterableUrlHandler urlHandler) {
            this.urlHandler = urlHandler;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
