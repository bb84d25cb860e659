/*
 * MIDlet entry point that stores itself in a static field for getInstance, builds and shows a
 * GameCanvas on the first startApp and starts it. quit clears the canvas's gameThread field before
 * destroying and notifying the platform.
 */
package cursed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Cursed extends MIDlet
{
    private GameCanvas canvas;
    private static Cursed instance;

    public Cursed()
    {
        instance = this;
    }
    public void startApp()
    {
        // startApp is called again after a pause, so the null check keeps a resume from creating
        // and starting a second canvas.
        if (canvas == null)
        {
            canvas = new GameCanvas();
            Display.getDisplay(this).setCurrent(canvas);
            canvas.start();
        }
    }

    public static Cursed getInstance()
    {
        return instance;
    }

    public void quit()
    {
        canvas.gameThread = null;
        destroyApp(true);
        notifyDestroyed();
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }
}
