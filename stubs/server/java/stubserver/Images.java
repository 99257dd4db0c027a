// Part of the stand-in shop API server (stubs/server/): the pictures it serves.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * PNG pictures made on the fly for the stand-in server: a solid-colour square for every image name
 * (the colour follows from the name, so the same name always looks the same) and the captcha image
 * of a code, its digits drawn as seven-segment bars so that no font is needed.
 */
final class Images {

    private Images() {
    }

    /** A 200 x 200 PNG of one colour taken from the name's hash. */
    static byte[] solid(String name) {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = Math.floorMod(name.hashCode(), 360) / 360f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.9f));
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        return png(image);
    }

    /** segments of each digit: top, upper right, lower right, bottom, lower left, upper left, middle */
    private static final String[] SEGMENTS = {
            "1111110", "0110000", "1101101", "1111001", "0110011",
            "1011011", "1011111", "1110000", "1111111", "1111011"};

    /** A 30 px per digit by 40 px PNG showing the code's digits on a light, speckled ground. */
    static byte[] captcha(String code) {
        int width = code.length() * 30 + 10;
        BufferedImage image = new BufferedImage(width, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F3));
        g.fillRect(0, 0, width, 40);
        Random random = new Random(code.hashCode());
        for (int i = 0; i < 60; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.fillRect(random.nextInt(width), random.nextInt(40), 2, 2);
        }
        g.setColor(new Color(0x333333));
        for (int i = 0; i < code.length(); i++) {
            String on = SEGMENTS[code.charAt(i) - '0'];
            int x = 10 + i * 30;
            int y = 6;
            // each bar is 3 px thick; a digit is 16 px wide and 28 px high
            int[][] bars = {{x, y, 16, 3}, {x + 13, y, 3, 15}, {x + 13, y + 13, 3, 15}, {x, y + 25, 16, 3},
                    {x, y + 13, 3, 15}, {x, y, 3, 15}, {x, y + 12, 16, 3}};
            for (int s = 0; s < 7; s++) {
                if (on.charAt(s) == '1') {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
