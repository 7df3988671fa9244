// Stand-in for the app's server (part of the backend stand-in, see BackendServer): the media the
// data's URLs point at (${base}/static/...), as the plainest valid file of each kind: a 1x1 PNG
// in a light colour its name picks for images, a short silent WAV for audio, an empty MP4 body
// for video, "{}" for JSON and a small HTML page (goods pages name the goods they are for).
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.LongFunction;

final class Placeholders {
    private Placeholders() {
    }

    static BackendLogic.Reply serve(String path, LongFunction<String> goodsName) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("/static/page/goods/") && lower.endsWith(".html")) {
            String id = path.substring("/static/page/goods/".length(), path.length() - 5);
            String name = null;
            try {
                name = goodsName.apply(Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // not a goods id
            }
            if (name == null) return new BackendLogic.Reply(404, "text/plain; charset=utf-8", "no such goods".getBytes(StandardCharsets.UTF_8));
            return html("<h1>" + escape(name) + "</h1><p data-sku-id=\"" + id + "\">sku " + id + "</p>");
        }
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp")) {
            // A resize suffix (name.png:774:774.webp, as the image loader asks) gets an image of that size.
            java.util.regex.Matcher size = java.util.regex.Pattern.compile(":(\\d{1,4}):(\\d{1,4})\\.webp$").matcher(lower);
            if (size.find()) return new BackendLogic.Reply(200, "image/png", sizedPng(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), lower.substring(0, size.start())));
            return new BackendLogic.Reply(200, "image/png", sizedPng(1, 1, lower));
        }
        if (lower.endsWith(".wav") || lower.endsWith(".mp3") || lower.endsWith(".aac")) {
            return new BackendLogic.Reply(200, "audio/wav", silentWav(500));
        }
        if (lower.endsWith(".mp4")) return new BackendLogic.Reply(200, "video/mp4", new byte[0]);
        if (lower.endsWith(".json")) return new BackendLogic.Reply(200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        if (lower.endsWith(".html")) return html("<p>" + escape(path) + "</p>");
        return null;
    }

    /** A w x h PNG (each side 1..1024) in the light colour the image's name picks, the same at every size. */
    static byte[] sizedPng(int w, int h, String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(Math.max(1, Math.min(w, 1024)), Math.max(1, Math.min(h, 1024)), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(java.awt.Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.4f, 0.95f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static BackendLogic.Reply html(String inner) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + inner + "</body></html>";
        return new BackendLogic.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** 16-bit mono PCM at 8 kHz, all zero. */
    static byte[] silentWav(int millis) {
        int rate = 8000;
        int samples = rate * millis / 1000;
        int dataLen = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b.array(), 0, b.capacity());
        return out.toByteArray();
    }
}
