// Stand-in for TFC's Calendars: the world calendar that food ages by; the host advances it.
package net.dries007.tfc.util.calendar;

public final class Calendars {
    public static final int TICKS_IN_DAY = 24000;
    public static final Calendars SERVER = new Calendars();

    private long ticks;

    private Calendars() {
    }

    public long getTicks() {
        return ticks;
    }

    public void setTicks(long ticks) {
        this.ticks = ticks;
    }

    public void advance(long ticks) {
        this.ticks += ticks;
    }
}
