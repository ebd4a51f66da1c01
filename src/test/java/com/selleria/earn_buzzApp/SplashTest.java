package com.selleria.earn_buzzApp;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;

public class SplashTest extends AppTestBase {

    @Test
    public void savedUserGoesHomeAndNewUserToLogin() {
        MainActivity splash = launch(MainActivity.class);
        advance(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        signIn("1001");
        splash = launch(MainActivity.class);
        assertEquals("AutoLogin....", splash.statusText.getText().toString());
        advance(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
