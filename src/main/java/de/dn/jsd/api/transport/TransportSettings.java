package de.dn.jsd.api.transport;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiPredicate;

import javax.net.ssl.SSLContext;

public final class TransportSettings {

    private final String bindAddress;
    private final int port;
    private final String basePath;
    private final String webSocketPath;
    private final String tlsKeystorePath;
    private final String tlsKeystorePassword;
    private final String devServerUrl;
    private final int maxFrameSizeBytes;
    /**
     * Never null after build(), because the builder starts with an accept-all predicate and
     * substitutes one for null.
     */
    private final BiPredicate<InetSocketAddress, InetSocketAddress> connectionFilter;
    private final SSLContext sslContext;
    private final List<InetSocketAddress> extraHttpListeners;

    private TransportSettings(Builder builder) {
        this.bindAddress = builder.bindAddress;
        this.port = builder.port;
        this.basePath = builder.basePath;
        this.webSocketPath = builder.webSocketPath;
        this.tlsKeystorePath = builder.tlsKeystorePath;
        this.tlsKeystorePassword = builder.tlsKeystorePassword;
        this.devServerUrl = builder.devServerUrl;
        this.maxFrameSizeBytes = builder.maxFrameSizeBytes;
        this.connectionFilter = builder.connectionFilter;
        this.sslContext = builder.sslContext;
        // Copied so that later extraHttpListener calls on the same builder do not change settings
        // already built; the copy is also unmodifiable.
        this.extraHttpListeners = List.copyOf(builder.extraHttpListeners);
    }

    /**
     * Externally configured TLS context, if one was set.
     */
    public Optional<SSLContext> sslContext() {
        return Optional.ofNullable(sslContext);
    }

    /**
     * Additional plain HTTP listeners, as unresolved host and port pairs.
     */
    public List<InetSocketAddress> extraHttpListeners() {
        return extraHttpListeners;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String bindAddress() {
        return bindAddress;
    }

    public int port() {
        return port;
    }

    public String basePath() {
        return basePath;
    }

    public String webSocketPath() {
        return webSocketPath;
    }

    public Optional<String> tlsKeystorePath() {
        return Optional.ofNullable(tlsKeystorePath);
    }

    public Optional<String> tlsKeystorePassword() {
        return Optional.ofNullable(tlsKeystorePassword);
    }

    public Optional<String> devServerUrl() {
        return Optional.ofNullable(devServerUrl);
    }

    public int maxFrameSizeBytes() {
        return maxFrameSizeBytes;
    }

    public BiPredicate<InetSocketAddress, InetSocketAddress> connectionFilter() {
        return connectionFilter;
    }

    public static final class Builder {
        private String bindAddress = "127.0.0.1";
        private int port = 8080;
        private String basePath = "";
        private String webSocketPath = "/jsd/ws";
        private String tlsKeystorePath;
        private String tlsKeystorePassword;
        private String devServerUrl;
        /**
         * 4 * 1024 * 1024 = 4194304 bytes, that is 4 MiB.
         */
        private int maxFrameSizeBytes = 4 * 1024 * 1024;
        private BiPredicate<InetSocketAddress, InetSocketAddress> connectionFilter = (r, l) -> true;
        private SSLContext sslContext;
        private final List<InetSocketAddress> extraHttpListeners = new ArrayList<>();

        public Builder bindAddress(String bindAddress) {
            // Null is rejected here, while basePath maps null to the empty string. The address
            // stays a plain string and is not resolved at this point.
            this.bindAddress = Objects.requireNonNull(bindAddress);
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder basePath(String basePath) {
            // Null becomes the empty string, so basePath() never returns null.
            this.basePath = basePath == null ? "" : basePath;
            return this;
        }

        public Builder webSocketPath(String webSocketPath) {
            this.webSocketPath = Objects.requireNonNull(webSocketPath);
            return this;
        }

        /**
         * Both values are stored as given, null included. A null path leaves tlsKeystorePath()
         * empty.
         */
        public Builder tls(String keystorePath, String keystorePassword) {
            this.tlsKeystorePath = keystorePath;
            this.tlsKeystorePassword = keystorePassword;
            return this;
        }

        public Builder devServerUrl(String devServerUrl) {
            this.devServerUrl = devServerUrl;
            return this;
        }

        public Builder maxFrameSizeBytes(int maxFrameSizeBytes) {
            this.maxFrameSizeBytes = maxFrameSizeBytes;
            return this;
        }

        /**
         * Use an externally configured TLS context.
         */
        public Builder sslContext(SSLContext sslContext) {
            // This is stored separately from the keystore fields, and neither setter clears the
            // other, so both kinds of TLS setting can be present at once.
            this.sslContext = sslContext;
            return this;
        }

        /**
         * Adds an extra plain-HTTP listener address.
         *
         * @param bindAddress host or IP to bind (e.g. {@code 127.0.0.1})
         * @param port        TCP port
         */
        public Builder extraHttpListener(String bindAddress, int port) {
            // createUnresolved stores the host and port without a DNS lookup. It throws
            // IllegalArgumentException for a null host or a port outside 0 to 65535. Each call
            // appends, so repeated addresses are kept.
            this.extraHttpListeners.add(InetSocketAddress.createUnresolved(bindAddress, port));
            return this;
        }

        /**
         * First argument is the remote address, second the local (server) socket address. A {@code null} filter
         * accepts every connection.
         */
        public Builder connectionFilter(BiPredicate<InetSocketAddress, InetSocketAddress> connectionFilter) {
            this.connectionFilter = connectionFilter == null ? (r, l) -> true : connectionFilter;
            return this;
        }

        /**
         * The builder stays usable after build(); each call gives its own listener list, but the
         * same filter and SSLContext references are shared.
         */
        public TransportSettings build() {
            return new TransportSettings(this);
        }
    }
}
