/*
 * Holds display options for a library list as public mutable fields with no behavior of their own,
 * and is Serializable so a whole settings object can be written out and read back as one value.
 */
package about.settings;

import java.io.Serializable;
import java.util.HashMap;

public final class AboutSettings implements Serializable {
    /**
     * Boxed Boolean fields such as this one start null, unlike the primitive flags with their set
     * defaults, so unset stays distinct from false.
     */
    public Boolean showAuthors;
    public Boolean showLicenses;
    public Boolean showVersion;
    public String accentColor;
    public boolean autoDetect = true;
    public boolean useDarkTheme;
    /**
     * The three String arrays start empty rather than null.
     */
    public String[] excludedLibraries = new String[0];
    public String[] includedLibraries = new String[0];
    public String[] licenseKeys = new String[0];
    /**
     * Both maps are final and start empty, so their contents can change but the fields can't be
     * reassigned.
     */
    public final HashMap<String, HashMap<String, String>> libraryExtras = new HashMap<>();
    public final HashMap<String, String> authorExtras = new HashMap<>();
    public boolean sortByName = true;
    public String footerText;
    public String titleText;
    public String versionLabel;
    public String searchHint = "";
    public String moreText;
    public String headerText;
    public String introText;
    public String linkText;
    public boolean showLicenseDialog = true;
    public Boolean showIcons;
    public Boolean showDescription;
    public Boolean showFooter;
    public boolean showVersionBadge = true;
    public boolean animateItems = true;
}
