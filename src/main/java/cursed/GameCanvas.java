/*
 * Draws the player as one tile cut from an image sheet, over a black screen, and moves it 4 pixels
 * for each arrow key. The constructor loads the sheet, centres the player and registers the Exit
 * command. start() then launches a thread that repaints about every 50 ms for as long as
 * gameThread still refers to it. Key events change the player's coordinates and the next repaint
 * shows them, while Exit passes control to quit() on the Cursed instance.
 */
package cursed;

import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas implements Runnable, CommandListener
{
    public Thread gameThread;
    final Command exit = new Command("Exit", Command.EXIT, 1);
    final Sprite player = new Sprite();
    private Image sheet;

    public GameCanvas()
    {
        try
        {
            sheet = Image.createImage("/tiles.png");
        }
        catch (IOException e)
        {
            // A missing or unreadable sheet stops construction, since paint draws from sheet
            // without checking it.
            throw new RuntimeException(e.toString());
        }
        player.init(getWidth() / 2, getHeight() / 2, 16, 16, 0, 0);
        addCommand(exit);
        setCommandListener(this);
    }

    public void start()
    {
        gameThread = new Thread(this);
        gameThread.start();
    }

    public void run()
    {
        // Cursed.quit() clears gameThread, which ends the loop.
        while (gameThread == Thread.currentThread())
        {
            repaint();
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    protected void paint(Graphics g)
    {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        int tile = player.getTile();
        // The sheet is read as a grid 8 tiles wide, so tile 10 with 16 by 16 tiles is cut from x =
        // 10 % 8 * 16 = 32, y = 10 / 8 * 16 = 16.
        g.drawRegion(sheet, tile % 8 * player.width, tile / 8 * player.height, player.width, player.height,
                javax.microedition.lcdui.game.Sprite.TRANS_NONE, player.x, player.y, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode)
    {
        // Any game action other than the four directions matches no case and leaves the player
        // where it is.
        switch (getGameAction(keyCode))
        {
            case LEFT: player.move(-4, 0); break;
            case RIGHT: player.move(4, 0); break;
            case UP: player.move(0, -4); break;
            case DOWN: player.move(0, 4); break;
        }
    }

    public void commandAction(Command c, Displayable d)
    {
        // Compared by identity, so only this canvas's own Exit command quits.
        if (c == exit)
        {
            Cursed.getInstance().quit();
        }
    }
}
