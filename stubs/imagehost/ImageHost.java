// Stand-in for the image host the app downloads from (Dropbox's dl.dropboxusercontent.com): a
// local HTTP server on 127.0.0.1 that answers every path naming an image (.png, .jpg, .jpeg,
// .webp) with a plain placeholder image made from the path: one colour taken from the file name,
// 600 x 400 pixels, JPEG for .jpg/.jpeg and PNG otherwise (decoders read the bytes, not the
// name). Other paths get 404. The system property "host.<host>" (OtherUtils.hostLink) points the
// app's links to that host at it: start() returns the address to set there.
// Run alone: java imagehost.ImageHost [port]
package imagehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public final class ImageHost {

    private ImageHost() {
    }

    /** Starts a server on the port (0: any free one) and returns its address, e.g. http://127.0.0.1:8123. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ImageHost::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String format = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpeg"
                : name.endsWith(".png") || name.endsWith(".webp") ? "png" : null;
        byte[] body = new byte[0];
        if (format != null) {
            BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() & 0xffffff;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, format, bytes);
            body = bytes.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/" + format);
        }
        exchange.sendResponseHeaders(format != null ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
