/*
 * Runs as one Robolectric test that starts the ApiServer and launches the app. It then lets five
 * seconds of looper time pass and records the splash and the screen after it. For each screen,
 * show prints the texts of every shown TextView in depth-first view order. It also draws the decor
 * view into a PNG named by a running counter and the activity class. A system property set first
 * makes JAXP hand out NamespaceAwareSaxParserFactory, so SAX parsing in the app reports
 * namespaces; the server is stopped in finally even if launching or drawing fails.
 */
package com.meldanex.waterproprietaryapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import apiserver.ApiServer;

/**
 * The start command (README): starts the server stand-in, launches the app from its launcher
 * intent, and prints each screen's visible texts, with a PNG of it in target/screens, as the app
 * moves on from the splash to the sign-up screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts screens shown so far; the count prefixes each name as 01-, 02- and so on, so the
     * files sort in visit order.
     */
    private int screens;

    @Test
    public void run() throws Exception {
        // Must be set before the app parses anything, since SAXParserFactory.newInstance consults
        // this property on each call.
        System.setProperty("javax.xml.parsers.SAXParserFactory", NamespaceAwareSaxParserFactory.class.getName());
        ApiServer server = AppHarness.startServer();
        try {
            Activity splash = AppHarness.launch();
            // Advances virtual time so the splash's delayed work has run before the splash is
            // captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            show(splash);
            show(AppHarness.next(splash));
        } finally {
            AppHarness.stopServer(server);
        }
    }

    /**
     * Android's SAX parser reports namespaces, as the splash's SVG reader needs; the JVM's (which
     * Robolectric lends the app) doesn't unless asked.
     */
    public static class NamespaceAwareSaxParserFactory extends SAXParserFactory {
        private final SAXParserFactory factory;

        public NamespaceAwareSaxParserFactory() throws ReflectiveOperationException {
            // newDefaultInstance returns the platform parser factory and, unlike newInstance,
            // ignores the system property, which would otherwise lead back to this class and
            // recurse without end.
            factory = (SAXParserFactory) SAXParserFactory.class.getMethod("newDefaultInstance").invoke(null);
            factory.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            // Every parser comes from the namespace-aware delegate.
            return factory.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            // Features are passed through so the caller's settings reach the parsers actually
            // built.
            factory.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return factory.getFeature(name);
        }
    }

    private void show(Activity activity) throws Exception {
        // Drains pending main-looper work, so layout and posted updates are done before texts and
        // sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== Screen " + name);
        printTexts(decor);
        // Sized from the laid-out decor view, whose size the w360dp-h640dp qualifier fixes; a view
        // not yet laid out would have zero size, and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; a false result when the folder already exists is
        // ignored.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    private static void printTexts(View view) {
        // A view that isn't shown prunes its whole subtree, since none of its children can be
        // shown either.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint instead, so an empty field with hint "phone"
            // prints "phone". Other TextViews use their text even when empty, and empty results
            // are then skipped.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("   [" + view.getClass().getSimpleName() + "] " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses depth-first, so the output follows the layout's child order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
