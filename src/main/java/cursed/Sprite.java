/*
 * Mutable sprite record with a position, size, animation frame, a countdown byte, six tile indices
 * and four bounds bytes. init fills the tile table from one base tile, getTile picks an entry by
 * the current frame, and the distance methods give signed offsets to a point.
 */
package cursed;

public class Sprite
        {
            public int x;
            public int y;
            public int width;
            public int height;

            public byte timeout;
            public byte frame = -1;
            public byte[] tiles = new byte[6];
            /**
             * Stored in the order north, south, east, west by setBounds.
             */
            public byte[] bounds = new byte[4];

            public void init(int x, int y, int width, int height, int frame, int tile)
            {
                this.x = x;
                this.y = y;
                this.width = width;
                this.height = height;
                // init always resets the countdown to 20.
                this.timeout = 20;
                this.frame = (byte) frame;
                // two tiles per row, three rows, rows 8 tiles apart
                this.tiles[0] = (byte) tile;
                this.tiles[1] = (byte) (tile + 1);
                // For base tile 3 the table becomes 3, 4, 11, 12, 19, 20.
                this.tiles[2] = (byte) (tile + 8);
                this.tiles[3] = (byte) (tile + 9);
                this.tiles[4] = (byte) (tile + 16);
                this.tiles[5] = (byte) (tile + 17);
            }
            public void setBounds(int north, int south, int east, int west)
            {
                this.bounds[0] = (byte) north;
                this.bounds[1] = (byte) south;
                this.bounds[2] = (byte) east;
                this.bounds[3] = (byte) west;
            }


            public void move(int dx, int dy)
            {
                this.x += dx;
                this.y += dy;
            }

            public void setPosition(int x, int y)
            {
                this.x = x;
                this.y = y;
            }

            /**
             * For example, frame 6 returns tiles[2] and frame 7 returns tiles[3].
             */
            public int getTile()
            {
                // frames above 5 reuse the tiles four entries back
                if (this.frame > 5) return tiles[this.frame - 4];
                else return tiles[this.frame];
            }

            /**
             * Positive when the sprite lies right of tx; x 10 and tx 4 give 6.
             */
            public int distanceX(int tx)
            {
                return this.x - tx;
            }

            public int distanceY(int ty)
            {
                return this.y - ty;
            }
        }
