package obg.games.service;

/**
 * The games module's service. The push listener injects it but calls nothing on it, so it has no
 * members yet.
 */
public interface GamesService {
}
