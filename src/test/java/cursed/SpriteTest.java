/*
 * Checks, in a single test, the tile, tile table, bounds and distance values a Sprite reports
 * after init and setBounds.
 */
package cursed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpriteTest
{
    @Test
    public void tilesFramesBoundsAndDistances()
    {
        Sprite sprite = new Sprite();
        sprite.init(10, 20, 16, 16, 7, 120);
        // frame 7 reuses tiles[3], tile + 9, and indices above 127 wrap as bytes
        assertEquals(129 - 256, sprite.getTile());
        assertEquals(137 - 256, sprite.tiles[5]);
        // The test expects 200 to come back as 200 - 256 = -56, so bounds hold signed bytes.
        sprite.setBounds(200, 0, 0, -1);
        assertEquals(200 - 256, sprite.bounds[0]);
        assertEquals(-1, sprite.bounds[3]);
        assertEquals(3, sprite.distanceX(7));
        assertEquals(5, sprite.distanceY(15));
    }
}
