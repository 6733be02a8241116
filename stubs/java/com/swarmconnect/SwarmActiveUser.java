// Stand-in for the Swarm user who is logged in.
package com.swarmconnect;

public class SwarmActiveUser {
}
