package unnamed;

/**
 * Created once by TextUtil's set-up; it holds nothing of its own.
 */
final class FontMetricsText
{
}
