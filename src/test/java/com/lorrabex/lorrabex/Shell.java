package com.lorrabex.lorrabex;

import com.lorrabex.lorrabex.presentation.feature.authorization.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.logging.LogManager;

/**
 * The start: runs the app in Robolectric against the stand-in server and reads commands from
 * standard input (tap ID, type ID TEXT, back, web ID, push TEXT, screen, quit), printing each screen.
 */
@RunWith(AppDriver.Runner.class)
@Config(qualifiers = "w360dp-h740dp")
public class Shell {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        LogManager.getLogManager().reset();
        Result result = JUnitCore.runClasses(Shell.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch(SplashActivity.class);
        // 3.5 s a command: messages the app hides after 4 s are still on the printed screen
        app.settleSteps = 35;
        System.out.print(app.screen());
        System.out.print(app.settle().screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "tap": app.tap(words[1]); break;
                    case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": app.back(); break;
                    case "web": app.web(words[1]); break;
                    case "push": System.out.print(app.push(line.trim().substring(4).trim()).notifications()); break;
                    case "screen": break;
                    case "quit": return;
                    case "": continue;
                    default: System.out.println("commands: tap ID, type ID TEXT, back, web ID, push TEXT, screen, quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(app.screen());
        }
    }
}
