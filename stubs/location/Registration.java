// Stand-in for the location library's registration.
package location; import java.util.UUID;
public class Registration { public final UUID id; public Registration(UUID id) { this.id = id; } }
