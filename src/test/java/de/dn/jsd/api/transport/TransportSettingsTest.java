package de.dn.jsd.api.transport;

import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Checks the TransportSettings builder's defaults, and that passing null for the base path or the
 * connection filter restores the default instead of keeping the earlier value.
 */
class TransportSettingsTest {

    @Test
    void builderDefaults() {
        TransportSettings settings = TransportSettings.builder().build();
        assertEquals("127.0.0.1", settings.bindAddress());
        assertEquals(8080, settings.port());
        assertEquals("", settings.basePath());
        assertEquals("/jsd/ws", settings.webSocketPath());
        // 4 MiB, which is 4194304 bytes.
        assertEquals(4 * 1024 * 1024, settings.maxFrameSizeBytes());
    }

    @Test
    void nullBasePathAndFilterFallBack() {
        // Each setter is called with a value and then with null: the base path returns to "", and
        // the filter becomes one that accepts the address below.
        TransportSettings settings = TransportSettings.builder()
                .basePath("/app").basePath(null)
                .connectionFilter((remote, local) -> false).connectionFilter(null)
                .build();
        assertEquals("", settings.basePath());
        InetSocketAddress address = InetSocketAddress.createUnresolved("localhost", 1);
        assertTrue(settings.connectionFilter().test(address, address));
    }
}
