/*
 * Packs a calendar date into one long, built from either a WDDate or a Calendar. Day, month and
 * year sit in the low 32 bits, with day of week and week of month above them. Equality, hash code,
 * ordering and the text forms use only day, month and year, so values that differ only in the
 * upper fields are the same date.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.WDDate;

import java.util.Calendar;

// Bits 0-7 day, 8-15 month, 16-31 year, 32-39 day of week, 40-47 week of month.
public class PackedDate implements Comparable {
    private long packed = 0L;

    private PackedDate(byte day, byte month, short year) {
        this.packed = (month & 0xff) << 8 | day | (0xffff & year) << 16;
    }

    public PackedDate(WDDate source) {
        this((byte)source._getJour(), (byte)source._getMois(), (short)source._getAnnee());
        // Week of month is ceil(day / 7): days 1 to 7 give 1, day 14 gives 2 and day 15 gives 3.
        byte weekOfMonth = (byte)((int)Math.ceil((double)source._getJour() / 7.0D));
        this.packed |= ((long)source.getNumeroJour() & 255L) << 32 | ((long)weekOfMonth & 255L) << 40;
    }

    public PackedDate(Calendar source) {
        int dayOfMonth = source.get(5);
        // Calendar fields 5, 2, 1 and 7 are DAY_OF_MONTH, MONTH, YEAR and DAY_OF_WEEK. The month
        // goes through DateUtil.increment and the weekday through DateUtil.toWeekDayIndex before
        // packing.
        this.packed = dayOfMonth | (DateUtil.increment(source.get(2)) & 0xff) << 8 | (0xffff & source.get(1)) << 16 | (long)(DateUtil.toWeekDayIndex(source.get(7)) & 0xff) << 32 | (long)((byte)((int)Math.ceil((double)dayOfMonth / 7.0D)) & 0xff) << 40;
    }

    public final byte getJour() {
        return (byte)((int)(255L & this.packed));
    }

    public boolean isAfter(PackedDate other) {
        short year = this.getAnnee();
        byte month = this.getMois();
        // Compares year, then month, then day, and is strict, so an equal date gives false.
        return year > other.getAnnee() || year == other.getAnnee() && (month > other.getMois() || month == other.getMois() && this.getJour() > other.getJour());
    }

    public final byte getSemaineDuMois() {
        return (byte)((int)(255L & this.packed >> 40));
    }

    public int compareWith(PackedDate other) {
        // Returns 1 when later, 0 for the same day, month and year, and -1 otherwise. compareTo
        // casts its argument, so a non-PackedDate throws ClassCastException.
        return this.isAfter(other) ? 1 : (this.isSameDate(other) ? 0 : -1);
    }

    public final byte getJourSemaine() {
        return (byte)((int)(255L & this.packed >> 32));
    }

    public boolean isSameDate(PackedDate other) {
        return other != null && this.getJour() == other.getJour() && this.getMois() == other.getMois() && this.getAnnee() == other.getAnnee();
    }

    @Override
    public int compareTo(Object other) {
        return this.compareWith((PackedDate)other);
    }

    /**
     * Concatenates year, month and day, passing widths 4, 2 and 2 to Conversion.padLeftZeros.
     */
    public String toKey() {
        return (new StringBuffer(8)).append(Conversion.padLeftZeros(this.getAnnee(), 4)).append(Conversion.padLeftZeros(this.getMois(), 2)).append(Conversion.padLeftZeros(this.getJour(), 2)).toString();
    }

    public final short getAnnee() {
        return (short)((int)(65535L & this.packed >> 16));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedDate ? this.isSameDate((PackedDate)other) : super.equals(other);
    }

    public final byte getMois() {
        return (byte)((int)(255L & this.packed >> 8));
    }

    @Override
    public int hashCode() {
        // Mirrors the low 32 bits of the layout, matching equals, which also ignores the weekday
        // fields.
        return (this.getAnnee() & 65535) << 16 | (this.getMois() & 255) << 8 | this.getJour() & 255;
    }

    @Override
    public String toString() {
        // Gives unpadded day/month/year, for example 7/3/2024 for day 7, month 3, year 2024.
        return this.getJour() + "/" + this.getMois() + "/" + this.getAnnee();
    }
}
