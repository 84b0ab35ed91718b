package layout.organic.features;

import app.base.GraphElement;
import app.base.ModelCursor;
import app.layout.LayoutGraph;

/**
 * Interface describing the current state of the layout calculation.
 */
public interface LayoutContext {

	/**
	 * Gets the layout node for the given element.
	 * @param cursor the element.
	 * @return the corresponding layout node.
	 */
	Node getNode(ModelCursor cursor);

	/**
	 * Gets the information for the given element.
	 * @return the information for the given element.
	 */
	ElementInfo getInfo(GraphElement node);

	/**
	 * Gets the count.
	 * @return the count.
	 */
	int getCount();

	/**
	 * Gets the current layout scale.
	 * @return the current layout scale.
	 */
	double getScale();

	/**
	 * Gets the layout's density.
	 *
	 * @return the density of this layout.
	 */
	double getDensity();

	/**
	 * Gets the layout's spread.
	 *
	 * @return the spread of this layout.
	 */
	double getSpread();

	/**
	 * Gets the layout's width.
	 *
	 * @return the width of this layout.
	 */
	double getWidth();

	/**
	 * Gets the layout's height.
	 *
	 * @return the height of this layout.
	 */
	double getHeight();

	/**
	 * Gets the layout's offset.
	 *
	 * @return the offset of this layout.
	 */
	double getOffset();

	/**
	 * Gets the "temperature" of this layout.
	 * @return the "temperature" of this layout.
	 */
	double getTemperature();

	/**
	 * Gets the energy of this layout.
	 * @return the energy of this layout.
	 */
	double getEnergy();

	/**
	 * Gets the center of this layout context.
	 *
	 * @return the center of this layout context.
	 */
	Point getCenter();

	/**
	 * Gets the level of this layout context.
	 *
	 * @return the level of this layout context.
	 */
	int getLevel();

	/**
	 * Gets the graph of the current layout context.
	 *
	 * @return the graph of the current layout context.
	 */
	LayoutGraph getGraph();
}
