/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package wb.gc.ggbond.game;

public class Config
{
}
