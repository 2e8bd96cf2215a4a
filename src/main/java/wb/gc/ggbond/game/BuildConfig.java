package wb.gc.ggbond.game;

public final class BuildConfig {
}
