// Stand-in for Minecraft's PoseStack: a stack of JOML transform matrices that renderers push, change and pop.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f())); }

    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }

    public void mulPose(Quaternionf rotation) { last().pose.rotate(rotation); }

    public void pushPose() { stack.push(new Pose(new Matrix4f(last().pose))); }

    public void popPose() { stack.pop(); }

    public Pose last() { return stack.peek(); }

    public record Pose(Matrix4f pose) {
        /**
         * Computed afresh on each call; Minecraft's Pose stores and updates its own normal matrix.
         */
        public Matrix3f normal() { return pose.normal(new Matrix3f()); }
    }
}
