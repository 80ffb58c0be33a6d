/*
 * Holds the API key Main3Activity uses to initialize the YouTube player.
 */
package tech.jaltario.apollo;

public final class Config {
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private Config() {
    }
}
