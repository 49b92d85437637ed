// Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type; Recording keeps every vertex and item it receives.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.entity.ItemRenderer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Keeps the vertices per render type, in arrival order, and the items rendered through it. */
    final class Recording implements MultiBufferSource {
        private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();
        private final List<ItemRenderer.RenderedItem> items = new ArrayList<>();

        @Override
        public Buffer getBuffer(RenderType renderType) {
            return buffers.computeIfAbsent(renderType, type -> new Buffer());
        }

        public Map<RenderType, Buffer> buffers() {
            return Collections.unmodifiableMap(buffers);
        }

        /** The vertices drawn with the render type; empty when it was never asked for. */
        public List<Vertex> vertices(RenderType renderType) {
            Buffer buffer = buffers.get(renderType);
            return buffer == null ? List.of() : buffer.vertices();
        }

        public void addItem(ItemRenderer.RenderedItem item) {
            items.add(item);
        }

        public List<ItemRenderer.RenderedItem> items() {
            return Collections.unmodifiableList(items);
        }
    }

    /** A consumer that keeps each vertex; the setters fill in the last one started. */
    final class Buffer implements VertexConsumer {
        private final List<Vertex> vertices = new ArrayList<>();

        public List<Vertex> vertices() {
            return Collections.unmodifiableList(vertices);
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new Vertex(x, y, z));
            return this;
        }

        @Override
        public VertexConsumer setColor(int argb) {
            current().color = argb;
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            current().u = u;
            current().v = v;
            return this;
        }

        @Override
        public VertexConsumer setOverlay(int packedOverlay) {
            current().overlay = packedOverlay;
            return this;
        }

        @Override
        public VertexConsumer setLight(int packedLight) {
            current().light = packedLight;
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            Vertex vertex = current();
            vertex.nx = x;
            vertex.ny = y;
            vertex.nz = z;
            return this;
        }

        private Vertex current() {
            if (vertices.isEmpty()) {
                throw new IllegalStateException("No vertex started");
            }
            return vertices.get(vertices.size() - 1);
        }
    }

    /** One vertex: position after the pose, colour (ARGB), UV, overlay, light and normal. */
    final class Vertex {
        public final float x;
        public final float y;
        public final float z;
        public int color = 0xFFFFFFFF;
        public float u;
        public float v;
        public int overlay;
        public int light;
        public float nx;
        public float ny;
        public float nz;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return "Vertex[" + x + ", " + y + ", " + z + " uv " + u + ", " + v + " n " + nx + ", " + ny + ", " + nz + "]";
        }
    }
}
