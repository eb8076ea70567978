package de.dn.jsd.api.session;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

/**
 * The sessions currently known to the application.
 */
public interface Sessions {

  /**
   * @param id session id
   * @return the session or an empty optional
   */
  Optional<Session> find(String id);

  /**
   * Creates a new session.
   *
   * @return the new session
   */
  Session create();

  /**
   * Creates a new session with initial attributes.
   *
   * @param attributes initial attributes
   * @return the new session
   */
  Session create(Map<String, Object> attributes);

  /**
   * @return all known sessions
   */
  Collection<Session> all();
}
