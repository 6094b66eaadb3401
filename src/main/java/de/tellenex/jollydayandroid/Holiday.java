package de.tellenex.jollydayandroid;

import de.jollyday.HolidayType;
import de.jollyday.util.ResourceUtil;

import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * A dated holiday; equality and hashing cover date, key and type, never the resource helper.
 */
public final class Holiday {

  private final LocalDate date;

  private ResourceUtil resourceUtil = new ResourceUtil();

  private final HolidayType type;

  private final String propertiesKey;

  private int hashCode = 0;

  public Holiday(LocalDate date, String propertiesKey, HolidayType type) {
    this.type = type;
    this.date = date;
    // A null key becomes "" so equals, hashCode and lookups never see a null key.
    this.propertiesKey = null == propertiesKey ? "" : propertiesKey;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Holiday) {
      Holiday holiday = (Holiday) obj;
      // All three fields must match for equality; date and key compare by value.
      if (!holiday.date.equals(date) || !holiday.propertiesKey.equals(propertiesKey)
          || !type.equals(holiday.type)) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * @return Returns the date of the holiday.
   */
  public LocalDate getDate() {
    return date;
  }

  /**
   * @return The description fitting to the current locale.
   */
  public String getDescription() {
    return resourceUtil.getHolidayDescription(Locale.getDefault(), getPropertiesKey());
  }

  /**
   * @return Returns the description fitting to the given locale.
   */
  public String getDescription(Locale locale) {
    return resourceUtil.getHolidayDescription(locale, getPropertiesKey());
  }

  /**
   * @return The key for the description in the properties file.
   */
  public String getPropertiesKey() {
    return propertiesKey;
  }

  /**
   * @return Returns the holiday type.
   */
  public HolidayType getType() {
    return type;
  }

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // The hash is cached after first use; 0 marks not yet computed, so a real hash of 0 is
    // recomputed each call with the same result. The cache stays valid because all three fields
    // are final.
    if (hashCode == 0) {
      // Combines date, key and type in that order with multiplier 31.
      int hash = 31 + date.hashCode();
      hash = 31 * hash + this.propertiesKey.hashCode();
      hash = 31 * hash + this.type.hashCode();
      this.hashCode = hash;
    }
    return hashCode;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(date.toString());
    sb.append(" (");
    // Uses the default locale, so the same holiday prints differently under other locales.
    sb.append(getDescription());
    sb.append(")");
    return sb.toString();
  }
}
