/*
 * Picks the WebView provider factory once, when the class loads: the loaded factory goes through
 * a_2.b as the boundary interface and is wrapped in a c of kind 10, or n is used when the class is
 * not found.
 */
package androidx.webkit.internal;

import java.lang.reflect.InvocationTargetException;

import com.garlano.player.playlist.parser.SpeedTestListener;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class x {
    public static final y a;

    static {
        y fallbackProviderFactory;
        try {
            fallbackProviderFactory = new com.airbnb.lottie.network.c((WebViewProviderFactoryBoundaryInterface) org.chromium.support_lib_boundary.util.a_2.b(WebViewProviderFactoryBoundaryInterface.class, SpeedTestListener.loadWebViewProviderFactory()), 10);
        } catch (IllegalAccessException e) {
            // Other reflection failures are rethrown unchecked, so initializing x fails with
            // ExceptionInInitializerError.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // No WebView provider available: fall back
            fallbackProviderFactory = new n();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        a = fallbackProviderFactory;
    }
}
