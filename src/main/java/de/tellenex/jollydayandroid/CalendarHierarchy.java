/*
 * Models a tree of calendar regions, each node holding an id, a parent and children keyed by
 * string. Descriptions come from jollyday's ResourceUtil using a dotted key built from the root
 * down to this node. Equality and hashing use only the id, so nodes with equal ids under different
 * parents compare equal, and a null id makes both throw.
 */
package de.tellenex.jollydayandroid;

import de.jollyday.util.ResourceUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarHierarchy {

  private String fallbackDescription;

  private String id;

  private Map<String, CalendarHierarchy> children = new HashMap<>();

  private ResourceUtil resourceUtil = new ResourceUtil();

  private final CalendarHierarchy parent;

  public CalendarHierarchy(CalendarHierarchy parent, String id) {
    this.parent = parent;
    this.id = id;
  }


  /**
   * Recurses up to the root, which returns its bare id. For example, a root "de" with child "by"
   * gives the child the key "de.by".
   */
  private String getPropertiesKey() {
    String parentKey = "";
    if (parent != null) {
      parentKey = parent.getPropertiesKey() + '.';
    } else {
      return getId();
    }
    return parentKey + getId();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof CalendarHierarchy) {
      CalendarHierarchy calendarHierarchy = (CalendarHierarchy) obj;
      return calendarHierarchy.getId().equals(getId());
    }
    return super.equals(obj);
  }

  public Map<String, CalendarHierarchy> getChildren() {
    return children;
  }

  /**
   * @return Returns a description that fits the current locale.
   */
  public String getDescription() {
    return getDescription(Locale.getDefault());
  }

  /**
   * @return Returns a description that fits the given locale.
   */
  public String getDescription(Locale locale) {
    String propertiesKey = getPropertiesKey();
    String description = resourceUtil.getCountryDescription(locale, propertiesKey);
    // The fallback replaces only the literal "undefined" and only when one has been set. Otherwise
    // the looked-up text is returned as is, including "undefined".
    if ("undefined".equals(description) && fallbackDescription != null) {
      return fallbackDescription;
    }
    return description;
  }

  public String getId() {
    return id;
  }

  @Override
  public int hashCode() {
    return getId().hashCode();
  }

  public void setChildren(Map<String, CalendarHierarchy> children) {
    this.children = children;
  }

  public void setFallbackDescription(String fallbackDescription) {
    this.fallbackDescription = fallbackDescription;
  }

}
