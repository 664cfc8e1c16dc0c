/*
 * Holds the eleven values of a DetectorResult in final fields with the same names. The constructor
 * assigns each field one to one, so later reassignment of a source field is not seen here.
 * location refers to the same ModuleRegistry object as the source.
 */
package app.codec2;

public final class ConfigRecord {
   public final String name;

   public final String label;

   public final String description;

   public final String url;

   public final ModuleRegistry location;

   public final String token;

   public final Boolean enabled;

   public final Boolean visible;

   public final Boolean active;

   public final Integer priority;

   public final Integer count;

   /**
    * src must not be null. The Boolean and Integer fields may stay null, because they are assigned
    * without unboxing.
    */
   public ConfigRecord(DetectorResult src) {
      this.name = src.name;
      this.label = src.label;
      this.description = src.description;
      this.url = src.url;
      this.location = src.location;
      this.token = src.token;
      this.enabled = src.enabled;
      this.visible = src.visible;
      this.active = src.active;
      this.priority = src.priority;
      this.count = src.count;
   }
}
