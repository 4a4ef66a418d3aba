// Stand-in for a native ad image of the Google Mobile Ads SDK: a solid colour, as a ColorDrawable and as a PNG
// that the stand-in serves itself over http on 127.0.0.1. The loopback server starts on first use, on a free
// port, and makes each PNG when asked, reading its colour and size from the path (/rrggbb/WxH.png).
package com.google.android.gms.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

final class ServedImage extends NativeAd.Image {
    private static HttpServer server;

    private final int color;
    private final Uri uri;

    /** color is 0xRRGGBB. */
    ServedImage(int color, int width, int height) {
        this.color = 0xFF000000 | color;
        this.uri = Uri.parse(String.format(Locale.US, "http://127.0.0.1:%d/%06x/%dx%d.png", port(), color, width, height));
    }

    @Override
    public Drawable getDrawable() {
        return new ColorDrawable(color);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    private static synchronized int port() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", ServedImage::serve);
            server.start();
        }
        return server.getAddress().getPort();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String[] size = parts[2].replace(".png", "").split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Integer.parseInt(parts[1], 16));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
