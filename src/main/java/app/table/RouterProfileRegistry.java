/*
 * Keeps named RouterProfile objects, each a fixed set of handler slots filled from a map keyed by
 * handler interface class. registerProfile copies the known slots from such a map, and getHandler
 * reads a slot back by the same class key. applyProfile installs a registered profile on a
 * ClassRegistry. createDefaultHandlers returns the smallest map registerProfile accepts: the
 * required PathCalculator and BendHandler. The constructor builds a separate default profile with
 * only those two handlers and keeps it out of the name map.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterProfileRegistry {
	private final RouterProfile defaultProfile;
	/**
	 * Maps profile id to RouterProfile.
	 */
	Map profiles;
	/**
	 * A read-only view of the profile map's keys, so registrations and removals show through it.
	 */
	Set profileNames;

	public Map createDefaultHandlers() {
		Map map = new HashMap();

		map.put(BendHandler.class, new DefaultBendHandler());
		
		map.put(PathCalculator.class, new DefaultPathCalculator());
		
		return map;
	}
	
	/**
	 * Map entries for other classes are ignored and absent optional slots stay null; reusing an id
	 * replaces the earlier profile.
	 */
	public void registerProfile(String id, Map handlers) {
		RouterProfile profile = new RouterProfile(id);
		
		profile.pathRouter = (PathRouter)handlers.get(PathRouter.class);
		profile.portSelector = (PortSelector)handlers.get(PortSelector.class);
		profile.selectionHandler = (SelectionHandler)handlers.get(SelectionHandler.class);
		profile.pathOptimizer = (PathOptimizer)handlers.get(PathOptimizer.class);
		profile.nodeHandler = (NodeHandler)handlers.get(NodeHandler.class);
		profile.pathCalculator = (PathCalculator)handlers.get(PathCalculator.class);
		profile.edgeFilter = (EdgeFilter)handlers.get(EdgeFilter.class);
		profile.labelPlacer = (LabelPlacer)handlers.get(LabelPlacer.class);
		profile.spacingHandler = (SpacingHandler)handlers.get(SpacingHandler.class);
		profile.obstacleHandler = (ObstacleHandler)handlers.get(ObstacleHandler.class);
		profile.bendHandler = (BendHandler)handlers.get(BendHandler.class);
		profile.crossingResolver = (CrossingResolver)handlers.get(CrossingResolver.class);
		profile.edgeSorter = (EdgeSorter)handlers.get(EdgeSorter.class);
		profile.portAssigner = (PortAssigner)handlers.get(PortAssigner.class);
		profile.routeSmoother = (RouteSmoother)handlers.get(RouteSmoother.class);
		profile.arrowHandler = (ArrowHandler)handlers.get(ArrowHandler.class);
		
		// Both checks run before the profile is stored, so a rejected map leaves the registry
		// unchanged.
		if(profile.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
		if(profile.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");
		
		profiles.put(id, profile);
	}
	
	/**
	 * Returns null for an unknown profile, for a class with no slot, or for an empty slot; classes
	 * are compared by identity, so a subtype's class matches nothing.
	 */
	public Object getHandler(String profileId, Class handlerClass) {
		RouterProfile profile = (RouterProfile)profiles.get(profileId);
		if(profile == null)
			return null;
		
		if(handlerClass == PathRouter.class) return profile.pathRouter;
		if(handlerClass == PortSelector.class) return profile.portSelector;
		if(handlerClass == SelectionHandler.class) return profile.selectionHandler;
		if(handlerClass == PathOptimizer.class) return profile.pathOptimizer;
		if(handlerClass == NodeHandler.class) return profile.nodeHandler;
		if(handlerClass == PathCalculator.class) return profile.pathCalculator;
		if(handlerClass == EdgeFilter.class) return profile.edgeFilter;
		if(handlerClass == LabelPlacer.class) return profile.labelPlacer;
		if(handlerClass == SpacingHandler.class) return profile.spacingHandler;
		if(handlerClass == ObstacleHandler.class) return profile.obstacleHandler;
		if(handlerClass == BendHandler.class) return profile.bendHandler;
		if(handlerClass == CrossingResolver.class) return profile.crossingResolver;
		if(handlerClass == EdgeSorter.class) return profile.edgeSorter;
		if(handlerClass == PortAssigner.class) return profile.portAssigner;
		if(handlerClass == RouteSmoother.class) return profile.routeSmoother;
		if(handlerClass == ArrowHandler.class) return profile.arrowHandler;
		return null;
	}
	
	RouterProfile getDefaultProfile() {
		return defaultProfile;
	}
	
	/**
	 * Throws IllegalArgumentException for an unknown id and does nothing when the registry already
	 * uses this profile.
	 */
	public void applyProfile(ClassRegistry h, String id) {
		RouterProfile profile = (RouterProfile)profiles.get(id);
		
		if(profile == null)
			throw new IllegalArgumentException();
		
		if(ClassRegistry.getProfile(h) == profile)
			return;
		
		ClassRegistry.setProfile(h, profile);
		
		// The port assigner is attached only after the profile is set, and the registry is then
		// invalidated.
		if(ClassRegistry.getProfile(h).portAssigner != null)
			ClassRegistry.getProfile(h).portAssigner.attach(h);
		h.invalidate();
		
		// This throw comes after the profile has already been applied and the registry
		// invalidated.
		if(RoutingSettings.SINGLE_PASS) 
			throw new IllegalArgumentException();
	}
	
	public Set getProfileNames() {
		return profileNames;
	}
	
	/**
	 * An id that is not present is ignored.
	 */
	public void removeProfile(String id) {
		profiles.remove(id);
	}
	
	RouterProfileRegistry() {
		defaultProfile = new RouterProfile("DEFAULT");
		defaultProfile.bendHandler = new DefaultBendHandler();
		defaultProfile.pathCalculator = new DefaultPathCalculator();
		
		profiles = new HashMap();
		profileNames = Collections.unmodifiableSet(profiles.keySet());
	}
}
