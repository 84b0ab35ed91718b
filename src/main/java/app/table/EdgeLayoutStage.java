/*
 * Sets each edge's source and target points from the route path stored in the graph's
 * OrthogonalRouter.PATH_KEY data map. doLayout runs prepare first. If the router has handles, it
 * then snaps endpoints to node sides in assignHandlePositions. Otherwise, or also when SINGLE_PASS
 * is set, assignBendRoutes groups endpoints by their shared PortRoute so that every edge on one
 * route gets one common point. Both passes build a PathPointCollector from the router's collector
 * settings and reuse its route 0 as a scratch route. Its side is set, and the collector's bounds
 * set to the node, before each locate call.
 */
package app.table;

import app.geom.Point;
import app.base.DataMap;
import app.base.ElementCursor;
import app.base.GraphElement;
import app.layout.AbstractLayoutStage;
import app.layout.EdgeEndpoints;
import app.layout.LayoutGraph;
import app.layout.LayoutKeys;
import app.layout.NodeBounds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class EdgeLayoutStage extends AbstractLayoutStage {
	private final OrthogonalRouter router;
	
	/**
	 * Package-private, so that OrthogonalRouter can create it.
	 */
	EdgeLayoutStage(OrthogonalRouter router) {
		super();
		this.router = router;
	}
	
	public boolean canLayout(LayoutGraph graph) {
		return accepts(graph);
	}
	
	public void doLayout(LayoutGraph graph) {
		prepare(graph);
		
		if(router.hasHandles()) {
			assignHandlePositions(graph);
			// Without SINGLE_PASS the handle pass replaces the bend-route pass; with it, both
			// passes run.
			if(!RoutingSettings.SINGLE_PASS) return;
		}
		
		assignBendRoutes(graph);
	}
	
	private void assignHandlePositions(LayoutGraph graph) {
		boolean singlePass = RoutingSettings.SINGLE_PASS;
		
		DataMap pathMap = graph.getDataMap(OrthogonalRouter.PATH_KEY);
		DataMap sourceRoutedMap = graph.getDataMap(LayoutKeys.SOURCE_PORT_KEY);
		DataMap targetRoutedMap = graph.getDataMap(LayoutKeys.TARGET_PORT_KEY);
		// Returns when there is no path data or no edge, which also keeps firstEdge from being
		// read on an empty graph.
		if(pathMap == null || graph.edgeCount() <= 0)
			return;
		// The RoutePath is the owner of the first edge's path element and is then used to find
		// routes for every edge.
		RoutePath path = (RoutePath)((GraphElement)pathMap.get(graph.firstEdge())).getOwner();
		
		PathPointCollector pc = new PathPointCollector(OrthogonalRouter.createCollectorSettings());
		// The scratch route only carries a side; its position comes from the bounds last passed to
		// setBounds, so setBounds must come before each locate.
		PortRoute dummyRoute = pc.getRoute(0);

		ElementCursor it = graph.edges();
		while(it.valid()) {
			GraphElement edge = it.current();
			
			GraphElement pathElement = (GraphElement)pathMap.get(edge);
			
			PortRoute source = PortRoute.find(path, pathElement, true);
			// An endpoint moves only when it has a route and the SOURCE_PORT_KEY map says the edge
			// should be routed; the target side below uses TARGET_PORT_KEY the same way.
			if(source != null && OrthogonalRouter.shouldRoute(sourceRoutedMap, edge)) {
				NodeBounds nodeBounds = graph.getNodeBounds(edge.source());
				pc.setBounds(nodeBounds.getX(), nodeBounds.getY(), nodeBounds.getWidth(), 
						nodeBounds.getHeight());

				dummyRoute.setSide(source.getSide());
				Point p = PortRoute.locate(dummyRoute);
				EdgeEndpoints endpoints = graph.getEdgeEndpoints(edge);
				// The point is written only when it differs, so endpoints already in place are
				// left untouched.
				if(!p.equals(endpoints.getSourcePoint())) endpoints.setSourcePoint(p);
			}

			PortRoute target = PortRoute.find(path, pathElement, false);
			if(target != null && OrthogonalRouter.shouldRoute(targetRoutedMap, edge)) {
				NodeBounds nodeBounds = graph.getNodeBounds(edge.target());
				pc.setBounds(nodeBounds.getX(), nodeBounds.getY(), nodeBounds.getWidth(), 
						nodeBounds.getHeight());

				dummyRoute.setSide(target.getSide());
				Point p = PortRoute.locate(dummyRoute);
				EdgeEndpoints endpoints = graph.getEdgeEndpoints(edge);
				if(!p.equals(endpoints.getTargetPoint())) endpoints.setTargetPoint(p);
			}
			
			it.next();
			// With SINGLE_PASS only the first edge is handled.
			if(singlePass) return;
		}
	}
	
	private void assignBendRoutes(LayoutGraph graph) {
		boolean singlePass = RoutingSettings.SINGLE_PASS;
		
		DataMap pathMap = graph.getDataMap(OrthogonalRouter.PATH_KEY);
		if(pathMap == null || graph.edgeCount() <= 0)
			return;
		RoutePath path = (RoutePath)((GraphElement)pathMap.get(graph.firstEdge())).getOwner();

		PathPointCollector pc = new PathPointCollector(OrthogonalRouter.createCollectorSettings());
		PortRoute dummyRoute = pc.getRoute(0);
		
		
		// collect routes and store them in a bend group
		Map groups = new HashMap();
		
		
		ElementCursor it = graph.edges();
		while(it.valid()) {
			GraphElement edge = it.current();
			
			GraphElement pathElement = (GraphElement)pathMap.get(edge);
			
			PortRoute source = PortRoute.find(path, pathElement, true);
			// With SINGLE_PASS the method returns here, before any group is built or any endpoint
			// written.
			if(singlePass) return;

			if(source != null) {
				BendGroup group = (BendGroup)groups.get(source);
				if(group == null) {
					group = new BendGroup();
					groups.put(source, group);
				}
				// A point is computed when the group has none yet, or when it may be replaced and
				// this edge is unmarked. For example, if marked edge A and then unmarked edge B
				// share a route, A sets the first point and B replaces it when mayReplacePoint
				// allows.
				if(group.needsPoint() 
						|| (group.mayReplacePoint() && !edge.isMarked())) {
					NodeBounds nodeBounds = graph.getNodeBounds(edge.source());
					pc.setBounds(nodeBounds.getX(), nodeBounds.getY(), nodeBounds.getWidth(), nodeBounds.getHeight());
					
					// Unlike the handle pass, the side is normalized and adjusted for the edge's
					// own source port before the point is located.
					dummyRoute.setSide(source.getSide().normalized().adjust(pc, graph.getSourcePort(edge)));
					group.setPoint(PortRoute.locate(dummyRoute));
				}
				group.addSourceEdge(edge);
			}
			
			PortRoute target = PortRoute.find(path, pathElement, false);
			
			if(target != null) {
				BendGroup group = (BendGroup)groups.get(target);
				if(group == null) {
					group = new BendGroup();
					groups.put(target, group);
				}
				if(group.needsPoint() 
						|| (group.mayReplacePoint() && !edge.isMarked())) {
					NodeBounds nodeBounds = graph.getNodeBounds(edge.target());
					pc.setBounds(nodeBounds.getX(), nodeBounds.getY(), nodeBounds.getWidth(), nodeBounds.getHeight());
					
					dummyRoute.setSide(target.getSide().normalized().adjust(pc, graph.getTargetPort(edge)));
					group.setPoint(PortRoute.locate(dummyRoute));
				}
				group.addTargetEdge(edge);
			}
			
			it.next();
	
			if(singlePass) break;
		}

		
		// traverse the list of groups now
		Iterator gIt = groups.values().iterator();
		// Points are written only after all edges are grouped, so whichever point a group holds
		// last is applied to all of its edges, whatever their order.
		while(gIt.hasNext()) {
			BendGroup group = (BendGroup)gIt.next();
			
			Iterator eIt = group.targetEdges();
			while(eIt.hasNext()) {
				graph.getEdgeEndpoints((GraphElement)eIt.next()).setTargetPoint(
						group.getPoint());
				
				if(singlePass) break;
			}
			eIt = group.sourceEdges();
			while(eIt.hasNext()) {
				graph.getEdgeEndpoints((GraphElement)eIt.next()).setSourcePoint(
						group.getPoint());
				
				if(singlePass) break;
			}

			if(singlePass) break;
		}
	}
}
