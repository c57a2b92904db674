package dormerix.core;

// Stand-in for the audio device: there is none here, so nothing is heard; it only remembers the track.
public final class SoundPlayer {
    public String track;

    public void playMusic(String name) {
        track = name;
    }
}
