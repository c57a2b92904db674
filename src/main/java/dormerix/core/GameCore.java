/*
 * Runs the game in a Swing window: it owns a fixed 480x800 off-screen frame and drives logic and
 * drawing from a 40 ms timer. Keyboard and mouse input is turned into the game's own key codes and
 * frame coordinates, then sent to the current screen and, while state is 2, also to the game
 * module. The integer state picks the phase: 3 after init, 1 while a level loads, 2 while it runs.
 * reloadScene copies pendingState into state, so setting pendingState alone changes nothing until
 * reloadScene is called. Each step advances logic and then redraws the whole frame, which the
 * panel scales onto the window.
 */
package dormerix.core;

import dormerix.engine.GameModule;
import dormerix.gameplay.GameEngine;
import dormerix.gameplay.GameState;
import dormerix.gameplay.UserCareer;
import dormerix.graphics.Painter;
import dormerix.menu.MainMenu;
import dormerix.menu.SplashScreen;
import dormerix.system.Settings;
import dormerix.ui.GameScreen;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public final class GameCore {
    /**
     * Logical frame size: all drawing targets this size and all pointer coordinates are scaled
     * into it, whatever the window size.
     */
    public static final int screenWidth = 480, screenHeight = 800;
    /**
     * Arrows and soft keys are negative; digits arrive as their character codes 48..57, so
     * KEY_FIRE (53) is also what mapKey returns for the 5 key, and 5 acts as fire.
     */
    public static final int KEY_UP = -1, KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_FIRE = 53;
    public static final int KEY_SOFT_LEFT = -6, KEY_SOFT_RIGHT = -7;
    public static boolean touchScreen = true;
    public static boolean wideScreen = true;
    /**
     * Phase that reloadScene will switch to; screens set it before calling reloadScene.
     */
    public static int pendingState = 3;
    public static GameFont font = new GameFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
    public static TextLoader strings;
    public static SoundPlayer sound = new SoundPlayer();
    public static GameModule module;
    /**
     * Shared back buffer: step draws into it and paintComponent only scales it onto the panel.
     */
    public static BufferedImage frame = new BufferedImage(screenWidth, screenHeight, BufferedImage.TYPE_INT_RGB);
    /**
     * Current phase read by key, touch and step; changed only by init, step (1 to 2) and
     * reloadScene.
     */
    private static int state = 3;
    /**
     * Time of the previous tick; resetTimer moves it to now so the next dt does not include a
     * pause or setup time.
     */
    private static long lastStep = System.currentTimeMillis();
    private static JFrame window;

    public static void main(String[] args) {
        // Window creation and all later ticks run on the Swing event thread, so game state is
        // touched from one thread.
        SwingUtilities.invokeLater(() -> {
            init();
            openWindow();
        });
    }

    /**
     * A missing text resource still yields an empty loader, so getText then returns the keys
     * themselves. The module is started before the splash screen becomes current.
     */
    public static void init() {
        strings = TextLoader.load("/gameTexts.EEE", 0);
        module = new GameEngine();
        module.startup();
        pendingState = state = 3;
        GameScreen.setCurrent(new SplashScreen());
    }

    private static void openWindow() {
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g) {
                // Stretches the fixed frame to the panel's current size, so the window can be
                // resized without changing game coordinates.
                g.drawImage(frame, 0, 0, getWidth(), getHeight(), null);
            }
        };
        panel.setPreferredSize(new Dimension(screenWidth, screenHeight));
        // Must be focusable, with focus requested after the window is shown, or the key listener
        // gets no events.
        panel.setFocusable(true);
        panel.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                int k = mapKey(e);
                // mapKey returns 0 for keys the game does not use; those are dropped.
                if (k != 0) {
                    key(k, true);
                }
            }

            public void keyReleased(java.awt.event.KeyEvent e) {
                int k = mapKey(e);
                if (k != 0) {
                    key(k, false);
                }
            }
        });
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                pointer(0, e);
            }

            public void mouseReleased(MouseEvent e) {
                pointer(1, e);
            }

            public void mouseDragged(MouseEvent e) {
                pointer(2, e);
            }

            private void pointer(int type, MouseEvent e) {
                // Maps panel pixels to frame pixels, e.g. a click at x 480 on a 960-wide panel
                // gives 480*480/960 = 240; Math.max(1, ...) avoids dividing by zero while the
                // panel has no size.
                touch(type, e.getX() * screenWidth / Math.max(1, panel.getWidth()),
                        e.getY() * screenHeight / Math.max(1, panel.getHeight()));
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        window = new JFrame();
        // Closing is routed through quit so the career is saved before exit.
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                quit();
            }

            // Focus gain and loss are forwarded to the HUD, if one is set.
            public void windowActivated(WindowEvent e) {
                if (GameScreen.getHud() != null) {
                    GameScreen.getHud().onShow();
                }
            }

            public void windowDeactivated(WindowEvent e) {
                if (GameScreen.getHud() != null) {
                    GameScreen.getHud().onHide();
                }
            }
        });
        window.add(panel);
        window.pack();
        window.setLocationRelativeTo(null);
        // Sets the title now that window is non-null; before this, refreshTexts does nothing.
        refreshTexts();
        window.setVisible(true);
        panel.requestFocusInWindow();
        // Keeps the first tick's dt from counting the time spent building the window.
        resetTimer();
        // The dt comes from the real clock, so a late timer tick passes a larger dt rather than
        // slowing the game.
        new Timer(40, e -> {
            long now = System.currentTimeMillis();
            long dt = now - lastStep;
            lastStep = now;
            step(dt);
            panel.repaint();
        }).start();
    }

    /**
     * Returns the game key code, or 0 for an unmapped key. Digit key codes in AWT equal their
     * characters, so VK_7 gives 48 + 7 = 55.
     */
    private static int mapKey(java.awt.event.KeyEvent e) {
        int c = e.getKeyCode();
        switch (c) {
            case java.awt.event.KeyEvent.VK_F1: return KEY_SOFT_LEFT;
            case java.awt.event.KeyEvent.VK_F2:
            case java.awt.event.KeyEvent.VK_ESCAPE: return KEY_SOFT_RIGHT;
            case java.awt.event.KeyEvent.VK_ENTER:
            case java.awt.event.KeyEvent.VK_SPACE: return KEY_FIRE;
            case java.awt.event.KeyEvent.VK_UP: return KEY_UP;
            case java.awt.event.KeyEvent.VK_DOWN: return KEY_DOWN;
            case java.awt.event.KeyEvent.VK_LEFT: return KEY_LEFT;
            case java.awt.event.KeyEvent.VK_RIGHT: return KEY_RIGHT;
            default:
        }
        if (c >= java.awt.event.KeyEvent.VK_0 && c <= java.awt.event.KeyEvent.VK_9) {
            return 48 + c - java.awt.event.KeyEvent.VK_0;
        }
        return 0;
    }

    /**
     * The event goes to the screen first; in state 2 the module also receives it, whether or not
     * the screen used it.
     */
    public static void key(int keyCode, boolean pressed) {
        KeyEvent e = new KeyEvent(keyCode, pressed);
        GameScreen.dispatchKey(e);
        if (state == 2) {
            module.handleKeyEvent(e);
        }
    }

    /**
     * Type is 0 for press, 1 for release and 2 for drag, as the mouse adapter sends them.
     */
    public static void touch(int type, int x, int y) {
        TouchEvent e = new TouchEvent(type, x, y);
        GameScreen.dispatchTouch(e);
        if (state == 2) {
            module.handleTouch(e);
        }
    }

    /**
     * Advances the phase logic, converts dt to seconds for the screen, then repaints the frame
     * from black.
     */
    public static void step(long dtMillis) {
        if (state == 1) {
            // While GameState.running is false, the stage background load is requested again on
            // each step; once it is true, the module enters play and the phase moves to 2.
            if (!GameState.running) {
                module.loadResource("/gameplay/bg" + GameState.stage + ".png");
            } else {
                module.enterMenu();
                pendingState = state = 2;
            }
        } else if (state == 2) {
            module.tick(dtMillis);
        }
        // 40 ms becomes 0.04 seconds.
        GameScreen.updateCurrent(dtMillis / 1000f);
        Graphics2D g = frame.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Painter's static methods draw on this Graphics, so begin must come before any draw call
        // in the frame.
        Painter.begin(g);
        Painter.clear(0);
        // Module and HUD are drawn only while playing, and the current screen is drawn last so it
        // stays on top.
        if (state == 2) {
            module.paint();
            if (GameScreen.getHud() != null) {
                GameScreen.getHud().draw();
            }
        }
        if (GameScreen.getCurrent() != null) {
            GameScreen.getCurrent().draw();
        }
        g.dispose();
    }

    /**
     * State 1 clears the running flag and resets the module so step starts loading; state 3 drops
     * the HUD.
     */
    public static void reloadScene() {
        state = pendingState;
        if (state == 1) {
            GameState.running = false;
            module.reset();
        } else if (state == 3) {
            GameScreen.setHud(null);
        }
    }

    public static void startGame() {
        GameScreen.setCurrent(new MainMenu());
    }

    public static void returnToMainMenu() {
        UserCareer.save();
        GameScreen.setCurrent(new MainMenu());
    }

    /**
     * The career is saved on every call, but the process exits only if a window was opened.
     */
    public static void quit() {
        UserCareer.save();
        if (window != null) {
            window.dispose();
            System.exit(0);
        }
    }

    public static void resetTimer() {
        lastStep = System.currentTimeMillis();
    }

    public static void onGameStart() {
        sound.playMusic("/galaxy_3.mid");
    }

    public static void onTouch() {
        touchScreen = true;
    }

    /**
     * Uses the language in Settings; call it again after the language changes.
     */
    public static void refreshTexts() {
        if (window != null) {
            window.setTitle(strings.getText(Settings.language, "GAME_TITLE"));
        }
    }
}
