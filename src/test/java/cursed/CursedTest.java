/*
 * Boots the Cursed MIDlet once in a headless MicroEmulator and drives it through the lifecycle,
 * key and command entry points the phone would use. The tests share the static phone handle and
 * canvas and run in name order, because b needs the game still running after a pauses and resumes
 * it, and c ends the MIDlet. Fixed sleeps stand in for waiting, so each check assumes the event
 * thread and the game loop have acted within that time.
 */
package cursed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

// Runs the MIDlet in MicroEmulator, as the phone does; the last test quits it.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CursedTest
{
    private static MIDletAccess phone;
    private static GameCanvas canvas;

    @BeforeClass
    public static void startOnPhone() throws Exception
    {
        // Record stores are kept in memory, and the MIDlet is loaded with the system class loader
        // so the displayed canvas can be cast to the test's own GameCanvas class.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "cursed.Cursed"});
        phone = MIDletBridge.getMIDletAccess(Cursed.getInstance());
        // Polls up to 100 times at 50 ms, about 5 seconds, for the canvas to become current; if it
        // never does, canvas stays null and every test fails on it.
        for (int i = 0; i < 100 && canvas == null; i++)
        {
            Thread.sleep(50);
            canvas = (GameCanvas) Display.getDisplay(Cursed.getInstance()).getCurrent();
        }
    }

    @Test
    public void a_startShowsGameAndResumeKeepsIt() throws Exception
    {
        Thread loop = canvas.gameThread;
        assertTrue(loop.isAlive());
        // A pause followed by a start must keep the running loop and not start a second thread,
        // which the assertSame on gameThread checks.
        phone.pauseApp();
        phone.startApp();
        assertSame(canvas, Display.getDisplay(Cursed.getInstance()).getCurrent());
        assertSame(loop, canvas.gameThread);
        assertTrue(loop.isAlive());
    }

    // The phone hands keys and commands to the canvas on its own event thread.
    private static void press(int keyCode) throws InterruptedException
    {
        phone.getDisplayAccess().keyPressed(keyCode);
        // The pause gives the event thread time to deliver the key before the caller reads the
        // player fields.
        Thread.sleep(200);
    }

    @Test
    public void b_arrowKeysMovePlayerOtherKeysDoNot() throws Exception
    {
        int x = canvas.player.x;
        int y = canvas.player.y;
        press(canvas.getKeyCode(Canvas.LEFT));
        assertEquals(x - 4, canvas.player.x);
        press(canvas.getKeyCode(Canvas.DOWN));
        assertEquals(y + 4, canvas.player.y);
        // The 0 key must leave both coordinates unchanged.
        press(Canvas.KEY_NUM0);
        assertEquals(x - 4, canvas.player.x);
        assertEquals(y + 4, canvas.player.y);
    }

    @Test
    public void c_exitEndsGameAndReturnsToLauncher() throws Exception
    {
        Thread loop = canvas.gameThread;
        phone.getDisplayAccess().commandAction(canvas.exit, canvas);
        // One second leaves the loop time to finish its current 50 ms sleep, see that it is no
        // longer gameThread and return.
        Thread.sleep(1000);
        assertFalse(loop.isAlive());
        // Once the game quits, MicroEmulator's launcher becomes the current MIDlet and must be
        // showing a screen.
        MIDlet launcher = MIDletBridge.getCurrentMIDlet();
        assertTrue(launcher instanceof Launcher);
        assertNotNull(Display.getDisplay(launcher).getCurrent());
    }
}
